/*
 * Adapts role skin requests from RoleDataSource to BaseCallback, turning each Retrofit result into
 * one onSucceed or onError call. Both methods share the same mapping: a missing body or an
 * unsuccessful bean becomes an error, and a transport failure becomes a fixed message, prefixed by
 * the throwable's message when there is one.
 */
package com.misarex.manhua.model.role;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.datasource.RoleDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoleModelImpl implements RoleModel {
    @Override
    public void setRoleSkin(int roleSkinId, final BaseCallback<BaseResponseBean> callback) {
        // A fresh RoleDataSource is created for every request, and no state is kept between calls.
        new RoleDataSource().setRoleSkin(roleSkinId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                // Retrofit's body() is null for non-2xx HTTP codes or an empty body, so those
                // cases end here with a fixed message and never reach isSucceed().
                if (responseBean == null) {
                    callback.onError("请求失败，请重试");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    // The server's own message is passed through unchanged, even when it is null.
                    callback.onError(responseBean.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                String message = t.getMessage();
                // A throwable without a message yields only the fixed text; a message "timeout"
                // yields "timeout" directly followed by the fixed text, with no separator.
                callback.onError(message == null ? "小可的服务器开小差了" : message.concat("小可的服务器开小差了"));
            }
        });
    }

    @Override
    public void unlockSkin(int roleSkinId, final BaseCallback<BaseResponseBean> callback) {
        // Uses the same response and failure mapping as setRoleSkin; only the data source call
        // differs.
        new RoleDataSource().unlockSkin(roleSkinId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    callback.onError("请求失败，请重试");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                String message = t.getMessage();
                callback.onError(message == null ? "小可的服务器开小差了" : message.concat("小可的服务器开小差了"));
            }
        });
    }
}
