/*
 * Presenter that registers itself with the view when it is built. It sends third-party login data
 * to LoginModelImpl together with the stored user id and phone model. On success it saves the
 * returned User before telling the view. On error it shows the message and then signals failure.
 */
package com.misarex.manhua.activity.login;

import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.model.login.LoginModelImpl;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;


    public LoginPresenter(LoginContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void login(String uid, String token, String name, String picPath, final String thirdType) {

        // A new model is created on each call. token is not among the values sent, and null is
        // passed in the sixth argument slot.
        LoginModelImpl loginModel = new LoginModelImpl();
        loginModel.login(UserRepository.getInstance().getUserId()
                , UserRepository.getInstance().getPhoneModel()
                , uid, name, picPath, null, thirdType, new BaseCallback<User>() {
                    @Override
                    public void onSucceed(User data) {

                        // The user is saved before loginSuccend is called, so UserRepository
                        // already holds it when the view posts its event and closes.
                        mView.showMsg("登录成功");
                        // 保存 user
                        UserRepository.getInstance().saveUser(data);
                        // 更新 UI
                        mView.loginSuccend();
                    }

                    @Override
                    public void onError(String msg) {
                        // The message is shown before loginFail is called. An empty message shows
                        // no toast, because showMsg skips empty text.
                        mView.showMsg(msg);
                        mView.loginFail();
                    }
                });

    }
}
