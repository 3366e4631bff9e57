package com.misarex.manhua.activity.role;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

/**
 * Links the role screen to its presenter. The presenter gives the list's address and params,
 * clears the role dot, sets and unlocks skins and fetches gold.
 */
public interface RoleContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String message);

        void setSkinSuccend(int skinId);

        void unlockSuccend(int skinId);

        void setGold(GoldBean goldBean);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取请求地址、网络缓存 key
         */
        String getRequestUrlByIdentity();

        Map<String, String> getRequestParams();

        /**
         * 去掉红点
         */
        void setGoneRed();

        void setSkin(int skinId);

        void unlockSkin(int skinId);

        void getGold();
    }
}
