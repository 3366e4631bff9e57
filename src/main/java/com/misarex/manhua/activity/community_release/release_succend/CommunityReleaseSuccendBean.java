/*
 * Response body for a released post: the base response fields plus a post object whose public
 * fields carry its ids, owner, text, picture URLs, counts and status.
 */
package com.misarex.manhua.activity.community_release.release_succend;

import com.misarex.manhua.bean.BaseResponseBean;

public class CommunityReleaseSuccendBean extends BaseResponseBean {

    public PostBean post;

    public static class PostBean {

        public int id;
        public int topicId;
        public String uId;
        public String description;
        public int share;
        public String contentPicUrl;
        public String longPicUrl;
        public String uploadTime;
        public int likeNum;
        public int status;


    }
}
