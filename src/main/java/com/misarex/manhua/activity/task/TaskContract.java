/*
 * Pairs the task screen's view, which shows messages and the gold count, with its presenter, which
 * fetches gold and sends the role hint.
 */
package com.misarex.manhua.activity.task;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

public interface TaskContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void setGold(GoldBean bean);
    }

    interface Presenter extends BasePresenter {

        void getGold();

        void setRoleHint();


    }
}
