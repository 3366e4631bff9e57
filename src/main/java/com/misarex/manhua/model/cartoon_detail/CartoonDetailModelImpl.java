/*
 * Adapts CartoonIntrodDataSource's Retrofit callbacks into single BaseCallback outcomes for comic
 * details, read records and collection changes. Each method creates a new data source, and the
 * same three-way check follows every reply: no body yields a fixed error text, a body reporting
 * isSucceed() goes to onSucceed, and any other body sends its own message to onError. Transport
 * failures collapse into one fixed server-error text, and the Throwable is dropped. No fields are
 * kept, so the methods share no state and need no call order.
 */
package com.misarex.manhua.model.cartoon_detail;

import android.text.TextUtils;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.datasource.CartoonIntrodDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartoonDetailModelImpl implements CartoonDetailModel {

    @Override
    public void getCartoonDetail(int cartoonId, final BaseCallback<CartoonIntrodBean> baseCallback) {
        new CartoonIntrodDataSource().getCartoonDetail(cartoonId, new Callback<CartoonIntrodBean>() {
            @Override
            public void onResponse(Call<CartoonIntrodBean> call, Response<CartoonIntrodBean> response) {
                // Retrofit returns a null body for non-2xx statuses as well as for an empty reply,
                // so both cases end in the first branch.
                CartoonIntrodBean result = response.body();
                if (result == null) {
                    baseCallback.onError("获得漫画详情信息失败，请重试");
                } else if (result.isSucceed()) {
                    baseCallback.onSucceed(result);
                } else {
                    // A reply the server marks as failed reaches the caller with the server's own
                    // message rather than a local text.
                    baseCallback.onError(result.message);
                }
            }

            @Override
            public void onFailure(Call<CartoonIntrodBean> call, Throwable t) {
                // Called for network and conversion errors; the cause in t is not passed on.
                baseCallback.onError("小可的服务器开小差了");
            }
        });
    }

    @Override
    public void uploadReadRecord(String cartoonId, String chapterId, final BaseCallback<BaseResponseBean> baseCallback) {
        new CartoonIntrodDataSource().uploadReadRecord(cartoonId, chapterId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                if (result == null) {
                    baseCallback.onError("上传阅读记录出错");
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

    @Override
    public void collectionCartoon(int cartoonId, int type, final BaseCallback<BaseResponseBean> baseCallback) {
        // Only this method needs a stored uid. TextUtils.isEmpty treats null and empty alike, so
        // either case stops here with a login prompt and sends no request.
        if (TextUtils.isEmpty(UserRepository.getInstance().getUserUid())) {
            baseCallback.onError("小可提示：请先登录");
            return;
        }
        new CartoonIntrodDataSource().collectionCartoon(cartoonId, type, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                if (result == null) {
                    baseCallback.onError("收藏失败，请重试");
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
