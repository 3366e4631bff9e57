/*
 * Pairs the bookshelf collection screen with its presenter. The presenter supplies the list
 * request and performs deletions, then reports back through showMsg, deleteSuccend and
 * refreshPage.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface BookShelfCollectionContract {

    interface View extends BaseView<Presenter> {
        void showMsg(String msg);

        void deleteSuccend();

        void refreshPage(int cartoonId);
    }

    interface Presenter extends BasePresenter {
        Map<String, String> getRequestParams();

        void deleteCollectionCartoon(String ids);

        void introdReturn(int cartoonId);

        String getRequestUrlByIdentity();
    }
}
