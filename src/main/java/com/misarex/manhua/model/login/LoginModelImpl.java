/*
 * Forwards login details to MainDataSource and maps the Retrofit reply onto a BaseCallback<User>.
 * A null body or a network failure becomes a fixed error text, a User whose isSucceed() is true
 * goes to onSucceed, and otherwise its message goes to onError.
 */
package com.misarex.manhua.model.login;

import com.misarex.manhua.activity.main.User;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.datasource.MainDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModelImpl implements LoginModel {

    /**
     * Arguments are forwarded by position, so their order must match MainDataSource.login.
     */
    @Override
    public void login(final String userId, String phoneModel, String uid, String nickName, String headImgUrl,
                      String gender, String loginType, final BaseCallback<User> baseCallback) {

        new MainDataSource().login(userId, phoneModel, uid, nickName, headImgUrl, gender, loginType, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // The User object is also the response envelope, so the status check and the data
                // handed to onSucceed come from the same body.
                User result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                baseCallback.onError("小可的服务器开小差了");
            }
        });

    }

    @Override
    public void saveUserCache(User user) {

    }


}
