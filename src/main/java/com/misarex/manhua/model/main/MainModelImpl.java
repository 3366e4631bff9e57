/*
 * Wraps MainDataSource requests for gold data and several RedHintFlagBean flags, turning each
 * Retrofit reply into one BaseCallback call. A null body yields a fixed retry text, a body whose
 * isSucceed() is true reaches onSucceed, and any other body's message goes to onError. The three
 * flag methods prefix the failure text with the Throwable's message, while getGold uses the fixed
 * text alone. getRoleFlag first consults UserRepository and sends nothing when the user is not
 * logged in.
 */
package com.misarex.manhua.model.main;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.RedHintFlagBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.datasource.MainDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainModelImpl implements MainModel {

    @Override
    public void getGold(final BaseCallback<GoldBean> baseCallback) {

        // getGold takes no user id, so the data source is called with only the callback.
        new MainDataSource().getGold(new Callback<GoldBean>() {
            @Override
            public void onResponse(Call<GoldBean> call, Response<GoldBean> response) {
                GoldBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<GoldBean> call, Throwable t) {
                // Unlike the flag methods below, this handler does not include the Throwable's
                // message.
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }

    @Override
    public void getTaskRedHint(String userId, final BaseCallback<RedHintFlagBean> baseCallback) {
        // userId is forwarded unchanged. Unlike getRoleFlag, this method does not check login
        // state first.
        new MainDataSource().getTaskRedHint(userId, new Callback<RedHintFlagBean>() {
            @Override
            public void onResponse(Call<RedHintFlagBean> call, Response<RedHintFlagBean> response) {
                RedHintFlagBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<RedHintFlagBean> call, Throwable t) {
                // String concatenation turns a null getMessage() into the text "null", so a
                // failure without a message still starts with those four letters.
                baseCallback.onError(t.getMessage() + "小可的服务器开小差了");
            }
        });
    }

    @Override
    public void getBookShelfRedHint(String userId, final BaseCallback<RedHintFlagBean> baseCallback) {
        // This follows the same flow as getTaskRedHint and differs only in the data source call;
        // userId is forwarded without a login check.
        new MainDataSource().getBookShelfRedHint(userId, new Callback<RedHintFlagBean>() {
            @Override
            public void onResponse(Call<RedHintFlagBean> call, Response<RedHintFlagBean> response) {
                RedHintFlagBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<RedHintFlagBean> call, Throwable t) {
                baseCallback.onError(t.getMessage() + "小可的服务器开小差了");
            }
        });
    }

    @Override
    public void getRoleFlag(final BaseCallback<RedHintFlagBean> baseCallback) {

        // When getLoginState() is false, neither onSucceed nor onError is called, so a caller
        // waiting for a reply gets none.
        if (UserRepository.getInstance().getLoginState()) {

            new MainDataSource().getRoleFlag(new Callback<RedHintFlagBean>() {
                @Override
                public void onResponse(Call<RedHintFlagBean> call, Response<RedHintFlagBean> response) {
                    // A null body here means the logged-in request got a reply but no usable bean,
                    // for example because of a non-2xx status.
                    RedHintFlagBean result = response.body();
                    if (result == null) {
                        baseCallback.onError("请求失败，请重试");
                    } else if (result.isSucceed()) {
                        baseCallback.onSucceed(result);
                    } else {
                        baseCallback.onError(result.message);
                    }
                }

                @Override
                public void onFailure(Call<RedHintFlagBean> call, Throwable t) {
                    baseCallback.onError(t.getMessage() + "小可的服务器开小差了");
                }
            });
        }
    }
}
