/*
 * Sends a phone number and feedback text through FeedBackDataSource and reports the outcome once
 * via BaseCallback. A missing body or a transport failure gives a fixed error text, a body with
 * isSucceed() true goes to onSucceed, and otherwise the server's message goes to onError.
 */
package com.misarex.manhua.model.feed_back;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.datasource.FeedBackDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackModelImpl implements FeedBackModel {

    @Override
    public void feedBack(String mobilePhone, String feedback, final BaseCallback<BaseResponseBean> baseCallback) {
        // Both strings are forwarded unchanged; no format or emptiness check happens here.
        new FeedBackDataSource().feedBack(mobilePhone, feedback, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                if (result == null) {
                    baseCallback.onError("请求失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }
}
