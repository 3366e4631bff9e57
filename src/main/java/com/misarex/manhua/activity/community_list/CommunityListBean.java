/*
 * Holds one page of community posts parsed from a response; each PostBean keeps a post's ids,
 * text, picture URLs and counters in public fields.
 */
package com.misarex.manhua.activity.community_list;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class CommunityListBean extends BaseListBean{

    public List<PostBean> post;


    public static class PostBean {

        public int postId;
        public String userId;
        public String topic;
        public String description;
        /**
         * CommunityViewHolder reads this as either one URL or several URLs joined by commas.
         */
        public String contentPicUrl;
        public int like;
        public int share;
        public String uploadedBy;
        public String uploadTime;
        public String longPicUrl;
        public int collectFlag;

    }
}
