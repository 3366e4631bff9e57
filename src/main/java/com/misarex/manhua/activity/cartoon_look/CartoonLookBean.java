/*
 * Holds one page response: the chapter's page images, the chapter serial number, and the list base
 * fields it inherits.
 */
package com.misarex.manhua.activity.cartoon_look;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class CartoonLookBean extends BaseListBean {

    public List<ContentBean> content;

    public String chapterSerialNumber;


    public static class ContentBean{
        public int id;
        public int chapterId;
        public int cartoonId;
        public String contentPicUrl;
    }
}
