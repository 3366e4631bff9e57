/*
 * Turns screen requests into model calls and routes their asynchronous results back to the view
 * held in mView. Each request builds a fresh model object and an anonymous callback. On success
 * the callback hands the bean to the matching View setter, and on failure it hands the message to
 * showMsg. A successful login is first saved in the shared user repository and only then passed to
 * the view, so anything the view reads from the repository already sees the new user.
 */
package com.misarex.manhua.activity.main;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.model.login.LoginModelImpl;
import com.misarex.manhua.model.main.MainModelImpl;

public class MainPresenter implements MainContract.Presenter {
    private MainContract.View mView;

    /**
     * Registers itself with the view during construction, so the view has its presenter as soon as
     * this constructor returns.
     */
    public MainPresenter(MainContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void login(String userId, String phoneModel, String uId, String userName, String iconUrl, String gender, String thirdType) {
        new LoginModelImpl().login(userId, phoneModel, uId, userName, iconUrl, gender, thirdType, new BaseCallback<User>() {
            @Override
            public void onSucceed(User user) {
                // Saving before notifying lets the view read the persisted id, gold and name
                // straight from the repository inside loginSuccend.
                UserRepository.getInstance().saveUser(user);
                mView.loginSuccend(user);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void getGold() {
        new MainModelImpl().getGold(new BaseCallback<GoldBean>() {
            @Override
            public void onSucceed(GoldBean bean) {
                mView.setGold(bean);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void getTaskRedHint(String userId) {
        // The user id is passed through unchanged; the gold and role-flag requests take no id.
        new MainModelImpl().getTaskRedHint(userId, new BaseCallback<RedHintFlagBean>() {
            @Override
            public void onSucceed(RedHintFlagBean bean) {
                mView.setTaskRedHint(bean);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void getBookShelfRedHint(String userId) {
        new MainModelImpl().getBookShelfRedHint(userId, new BaseCallback<RedHintFlagBean>() {
            @Override
            public void onSucceed(RedHintFlagBean bean) {
                mView.setBookShelfHint(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void getRoleFlag() {
        new MainModelImpl().getRoleFlag(new BaseCallback<RedHintFlagBean>() {
            @Override
            public void onSucceed(RedHintFlagBean bean) {
                mView.setRoleRedHint(bean);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }
}
