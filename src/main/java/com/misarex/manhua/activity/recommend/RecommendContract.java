/*
 * Declares the two sides of the recommend screen. The presenter fetches gold and supplies the list
 * request path, cache key prefix and params. The view shows short messages and the gold count.
 */
package com.misarex.manhua.activity.recommend;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface RecommendContract {
    interface Presenter extends BasePresenter {
        /**
         * 获取金币数
         */
        void getGold();

        /**
         * 获取请求地址、网络缓存 key
         */
        String getRequestUrlByIdentity();

        Map<String, String> getRequestParams();
    }

    interface View extends BaseView<Presenter> {

        /**
         * 弱提示信息
         */
        void showMsg(String msg);

        /**
         * 设置金币数
         */
        void setGold(GoldBean goldBean);
    }
}
