/*
 * Chapter list of the intro page, read from a list response; each entry holds a chapter, its id
 * and a flag.
 */
package com.misarex.manhua.activity.cartoon_introd;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

/**
 * 简介页面解析目录实体类
 */

public class CartoonIndrodChapterBean extends BaseListBean{
    public List<DirectoryBean> directory;

    public static class DirectoryBean {
        public String chapter;
        public String chapterId;
        public String flag;
    }
}
