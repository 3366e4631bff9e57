/*
 * Deletes cartoons from the current user's bookshelf lists through one Retrofit service built in
 * the constructor. Each call reads the user's identity from UserRepository when it is made and
 * enqueues the request asynchronously, so the result reaches the caller only through the callback.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.BookShelfApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class BookShelfDataSource {

    private BookShelfApi mBookShelfApi;

    public BookShelfDataSource() {
        mBookShelfApi = RequestUtils.createService(BookShelfApi.class);
    }

    /**
     * Collection entries are keyed by the uid, while the history deletion below sends the userId.
     */
    public void deleteCollectionCartoon(String cartoonIds, Callback<BaseResponseBean> callback) {
        mBookShelfApi.deleteCollectionCartoon(
                UserRepository.getInstance().getUserUid(), cartoonIds).enqueue(callback);
    }

    public void deleteHistoryCartoon(String cartoonIds, Callback<BaseResponseBean> callback) {
        mBookShelfApi.deleteHistoryCartoon(
                UserRepository.getInstance().getUserId(), cartoonIds).enqueue(callback);
    }

}
