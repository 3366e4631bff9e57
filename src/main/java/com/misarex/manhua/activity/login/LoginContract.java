/*
 * Contract between the login presenter and its view. The presenter takes third-party account data
 * and a type code, and the view is told about the result through a message and a success or
 * failure call.
 */
package com.misarex.manhua.activity.login;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

public interface LoginContract {

    interface Presenter extends BasePresenter{
        /**
         * thirdType is the platform code, which LoginActivity sends as "01" for QQ and "00"
         * otherwise.
         */
        void login(String uid,String token,String name,String picPath,String thirdType);
    }

    interface View extends BaseView<Presenter>{
        void showMsg(String msg);

        /**
         * 登录成功
         */
        void loginSuccend();

        /**
         * 登录失败
         */
        void loginFail();
    }

}
