/*
 * String keys for passing community pictures, preview flags and post ids.
 */
package com.misarex.manhua.constans;

public @interface CommunityConstans {
    String COMMUNITY_PIC_URL = "community_pic_url";
    String COMMUNITY_PIC = "community_pic";
    String FLAG_PREVIEW = "flag_preview";
    String POST_ID = "post_id";
}
