/*
 * Defines both sides of the feedback form: the view shows messages and reacts to a successful
 * send, and the presenter submits the contact method and the message text.
 */
package com.misarex.manhua.activity.setting.fragment;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

public interface FeedBackContract {

    interface View extends BaseView<Presenter>{

        void showMsg(String msg);

        void feedBackSuccend();
    }

    interface Presenter extends BasePresenter{

        void feedBack(String contactType, String content);
    }
}
