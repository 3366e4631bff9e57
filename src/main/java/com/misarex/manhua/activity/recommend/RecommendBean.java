package com.misarex.manhua.activity.recommend;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class RecommendBean extends BaseListBean{


    /**
     * May be null. handleData then ignores the response.
     */
    public List<CartoonBaseInfoBean> cartoonBaseInfo;

    public static class CartoonBaseInfoBean  {

        public String coverPicUrl;
        public int id;
    }
}
