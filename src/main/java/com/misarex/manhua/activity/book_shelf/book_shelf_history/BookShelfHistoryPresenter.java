/*
 * Supplies the parameters and path for loading the reading-history list, and removes history
 * entries through the bookshelf model, reporting results to its view. The constructor hands itself
 * to the view via setPresenter, so the view holds the presenter from creation on.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.book_shelf.BookShelfModelImpl;

import java.util.HashMap;
import java.util.Map;

public class BookShelfHistoryPresenter implements BookShelfHistoryContract.Presenter {
    private BookShelfHistoryContract.View mView;

    public BookShelfHistoryPresenter(BookShelfHistoryContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public Map<String, String> getRequestParams() {
        // The userId entry is added only for a non-empty id, so a user without one gets an empty
        // map.
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId()))
            param.put("userId", UserRepository.getInstance().getUserId());
        return param;
    }

    @Override
    public String getRequestUrlByIdentity() {
        return "bookshelf/appHistoryList";
    }

    @Override
    public void deleteHistoryCartoonIds(String cartoonIds) {
        // A new model is made for each call; success and error both go back to the view.
        new BookShelfModelImpl().deleteHistoryCartoon(cartoonIds,new BaseCallback<BaseResponseBean>(){

            @Override
            public void onSucceed(BaseResponseBean result) {
                mView.deleteSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });

    }

    @Override
    public void start() {

    }
}
