/*
 * Pairs a screen with its presenter: the presenter exposes login and the gold, red-hint and
 * role-flag requests, and each result comes back to the view through the matching View method, or
 * through showMsg as error text.
 */
package com.misarex.manhua.activity.main;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void loginSuccend(User user);

        void showMsg(String msg);

        void setGold(GoldBean bean);//查询金币
        void setTaskRedHint(RedHintFlagBean bean);//任务红点
        void setBookShelfHint(RedHintFlagBean bean);//书架更新红点
        void setRoleRedHint(RedHintFlagBean bean);
    }

    interface Presenter extends BasePresenter {
        void login(String userId, String phoneModel, String uId, String userName, String iconUrl, String gender, String thirdType);
        void getGold();//查询金币
        void getTaskRedHint(String userId);//任务红点
        void getBookShelfRedHint(String userId);//书架更新红点
        void getRoleFlag();
    }
}
