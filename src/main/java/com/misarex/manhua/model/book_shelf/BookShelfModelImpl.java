/*
 * Sends bookshelf deletions through BookShelfDataSource. Both the collection delete and the
 * history delete share toCallback, which turns Retrofit's Callback into BaseCallback, so each
 * request ends in exactly one onSucceed or onError.
 */
package com.misarex.manhua.model.book_shelf;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.datasource.BookShelfDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bookshelf deletions; ids is the comma-joined cartoon ids. Results come back on BaseCallback.
 */
public class BookShelfModelImpl {

    public void deleteCollectionCartoon(String ids, BaseCallback<BaseResponseBean> callback) {
        new BookShelfDataSource().deleteCollectionCartoon(ids, toCallback(callback));
    }

    public void deleteHistoryCartoon(String ids, BaseCallback<BaseResponseBean> callback) {
        new BookShelfDataSource().deleteHistoryCartoon(ids, toCallback(callback));
    }

    /**
     * The outcome is chosen like this. If there is no body, as Retrofit gives for a non-2xx
     * status, the error is a fixed "delete failed, please retry". A body with isSucceed true goes
     * to onSucceed, and any other body passes the server's message on. A network or parsing
     * failure gives a fixed server-trouble message.
     */
    private Callback<BaseResponseBean> toCallback(final BaseCallback<BaseResponseBean> callback) {
        return new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    callback.onError("删除失败，请重试");
                } else if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("小可的服务器开小差了");
            }
        };
    }
}
