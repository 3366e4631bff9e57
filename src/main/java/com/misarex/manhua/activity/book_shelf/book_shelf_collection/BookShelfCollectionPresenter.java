/*
 * Supplies the collection list request as a fixed relative path plus user parameters. It also runs
 * deletions through the bookshelf model and relays success or error to the view. It keeps no state
 * besides the view reference.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.book_shelf.BookShelfModelImpl;

import java.util.HashMap;
import java.util.Map;

public class BookShelfCollectionPresenter implements BookShelfCollectionContract.Presenter {
    private BookShelfCollectionContract.View mView;

    public BookShelfCollectionPresenter(BookShelfCollectionContract.View view) {
        mView = view;
        // Registering here is what gives the fragment its mPresenter, and the fragment calls start
        // right after this constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() { }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params= new HashMap<>();

        // Each key is added only when its value is non-empty, so a user with neither id gets an
        // empty map instead of blank parameters.
        if(!TextUtils.isEmpty(UserRepository.getInstance().getUserId())){
            params.put("userId",UserRepository.getInstance().getUserId());
        }
        if(!TextUtils.isEmpty(UserRepository.getInstance().getUserUid())){
            params.put("uId",UserRepository.getInstance().getUserUid());
        }

        return params;
    }

    @Override
    public void deleteCollectionCartoon(String ids) {
        // The callback fires later, so the view must still be able to handle deleteSuccend or
        // showMsg when it arrives.
        new BookShelfModelImpl().deleteCollectionCartoon(ids, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean responseBean) {
                mView.deleteSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void introdReturn(int cartoonId) {
        // Only forwards the id; the view removes the matching cartoon from its list.
        mView.refreshPage(cartoonId);
    }

    @Override
    public String getRequestUrlByIdentity() {
        return "bookshelf/appCollectList";
    }
}
