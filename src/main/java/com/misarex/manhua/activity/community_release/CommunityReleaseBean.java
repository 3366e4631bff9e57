/*
 * Response body for a post upload: the base response fields plus the saved post, with its numeric
 * id, image URLs, text, time, topic id and counters.
 */
package com.misarex.manhua.activity.community_release;

import com.misarex.manhua.bean.BaseResponseBean;

public class CommunityReleaseBean extends BaseResponseBean{

    public PostBean post;


    public static class PostBean {
        public int id;
        public String uId;
        public String contentPicUrl;
        public String longPicUrl;
        public String description;
        public String uploadTime;
        public int topicId;
        public int likeNum;
        public int share;
        public int status;
    }
}
