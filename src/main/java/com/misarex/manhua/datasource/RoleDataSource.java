/*
 * Selects and unlocks role skins for the current user through a Retrofit service built in the
 * constructor. Both requests read the uid from UserRepository when they are made and enqueue
 * asynchronously.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.RoleApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class RoleDataSource {

    private RoleApi mRoleApi;

    public RoleDataSource() {
        mRoleApi = RequestUtils.createService(RoleApi.class);
    }

    /**
     * Selects the skin skinId; the callback receives only a BaseResponseBean.
     */
    public void setRoleSkin(int skinId, Callback<BaseResponseBean> callback) {
        mRoleApi.setRoleSkin(UserRepository.getInstance().getUserUid(), skinId)
                .enqueue(callback);
    }

    /**
     * Unlocking has the same shape as selecting: the uid plus skinId, with only a BaseResponseBean
     * back.
     */
    public void unlockSkin(int skinId, Callback<BaseResponseBean> callback) {
        mRoleApi.unlockSkin(UserRepository.getInstance().getUserUid(), skinId)
                .enqueue(callback);
    }

}
