/*
 * Retrofit declarations for role skins and the role hint flag. Each call posts uId plus one int
 * under skinId or flag and returns the base response.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * setRoleHint uses the same path and parameters as TaskApi.setRoleHint.
 */
public interface RoleApi {

    /**
     * 领取皮肤
     *
     */
    @POST("setting/unlockSkin")
    Call<BaseResponseBean> unlockSkin(
            @Query("uId") String uId,
            @Query("skinId") int skinId);

    /**
     * 设置皮肤
     *
     */
    @POST("setting/appSetRole")
    Call<BaseResponseBean> setRoleSkin(
            @Query("uId") String uId,
            @Query("skinId") int skinId);

    /**
     * 红点
     *
     */
    @POST("setting/addRoleFlag")
    Call<BaseResponseBean> setRoleHint(
            @Query("uId") String uId,
            @Query("flag") int flag);

}
