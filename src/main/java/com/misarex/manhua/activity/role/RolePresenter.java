/*
 * Drives the role screen's requests. Each action creates a new model object, sends one request and
 * reports back through the view: success calls setSkinSuccend or unlockSuccend with the skin id
 * that was requested, or setGold with the result, and any failure calls showMsg with the error
 * text. The presenter only supplies the list's path and params; it does not send that request
 * itself. The view is held from construction on and is never released here.
 */
package com.misarex.manhua.activity.role;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.main.MainModelImpl;
import com.misarex.manhua.model.role.RoleModelImpl;
import com.misarex.manhua.model.task.TaskModelImpl;

import java.util.HashMap;
import java.util.Map;

public class RolePresenter implements RoleContract.Presenter {
    private RoleContract.View mView;

    /**
     * Registers itself with the view, so the view holds this presenter before start().
     */
    public RolePresenter(RoleContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * Fetches the gold at once: the view's gold test for unlocking reads the value setGold gives.
     */
    @Override
    public void start() {
        getGold();
    }

    @Override
    public String getRequestUrlByIdentity() {
        // A fixed relative path, so the cache key it also serves as is the same for every user.
        // Who is asking is told by the params.
        return "setting/appRoleList";
    }

    @Override
    public Map<String, String> getRequestParams() {
        // A new map is built on every call, so the caller may change it freely, and a login that
        // happens later shows up the next time.
        Map<String, String> map = new HashMap<>();
        // Each id is sent only when it is non-empty, so a logged-out user gets an empty map.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId())) {
            map.put("userId", UserRepository.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
            map.put("uId", UserRepository.getInstance().getUserUid());
        }
        return map;
    }

    @Override
    public void setGoneRed() {
        // Flag 0 clears the role dot; both outcomes are ignored.
        new TaskModelImpl().setRoleHint(0, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void setSkin(final int skinId) {
        // skinId is final so the callback can report exactly the id this request was made for,
        // even if the user has moved on meanwhile.
        new RoleModelImpl().setRoleSkin(skinId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.setSkinSuccend(skinId);
            }

            @Override
            public void onError(String msg) {
                // Failures are shown as text only; the view's skin state is left as it was.
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void unlockSkin(final int skinId) {
        new RoleModelImpl().unlockSkin(skinId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.unlockSuccend(skinId);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void getGold() {
        // Shares the main screen's gold request. On success the whole GoldBean goes to the view.
        new MainModelImpl().getGold(new BaseCallback<GoldBean>() {
            @Override
            public void onSucceed(GoldBean data) {
                mView.setGold(data);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }
}
