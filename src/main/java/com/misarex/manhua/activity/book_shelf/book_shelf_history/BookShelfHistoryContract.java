/*
 * Pairs the history fragment with its presenter. The presenter supplies the list URL and query
 * parameters and carries out deletions; the view shows messages and is told when a deletion
 * succeeded.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface BookShelfHistoryContract {
    interface View extends BaseView<Presenter> {
        void showMsg(String msg);
        void deleteSuccend();
    }
    interface Presenter extends BasePresenter {
        String getRequestUrlByIdentity();
        Map<String, String> getRequestParams();
        /**
         * ids is the comma-joined string built by the fragment's deleteHistoryCartoon.
         */
        void deleteHistoryCartoonIds(String ids);
    }
}
