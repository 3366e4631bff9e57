package com.misarex.manhua.activity.cartoon_introd;

import com.misarex.manhua.bean.BaseResponseBean;

/**
 * Result of the cartoon detail request. Unset int fields stay 0 and unset String fields stay null,
 * so readers must allow for both.
 */
public class CartoonIntrodBean extends BaseResponseBean{

    public int flag;
    public CartoonBeanInfoBean cartoonBeanInfo;
    public String historyFlag;
    public String historyChapter;

    public static class CartoonBeanInfoBean {
        /**
         * id : 漫画id
         * cartoonName : 漫画名称
         * secCategory : 二级分类
         * author : 作者
         * status : 状态
         * updateTime : 更新时间
         * coverPicUrl : 封面图
         * detailPicUrl : 详情图
         * updateChapter : 更新至
         * summary : 简介
         * likeSum : 点赞数
         * mainCategory : 主分类
         */

        public int id;
        public String cartoonName;
        public String secCategory;
        public String author;
        public String status;
        public String updateTime;
        public String coverPicUrl;
        public String detailPicUrl;
        public String updateChapter;
        public String summary;
        public String mainCategory;
        /**
         * Unlike the other counts and dates here, likeSum is numeric, not text.
         */
        public int likeSum;

    }
}
