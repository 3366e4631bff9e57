/*
 * Pairs the reading screen's view with a presenter that builds request paths and query maps and
 * uploads read records, reporting back through upReadRecord on success or through showMsg with the
 * error text.
 */
package com.misarex.manhua.activity.cartoon_look;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface CartoonLookContract {


    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void upReadRecord();

    }

    interface Presenter extends BasePresenter {
        String getRequestUrlByIdentity(int flag);

        String getRequestUrlByIdentityCatalog();

        Map<String, String> getRequestParams(String cartoonId, String chapterId, String serialNumber, int flag);

        Map<String, String> getRequestParamsCatalog();

        void uploadReadRecord(String cartoonId, String chapterId);

        void setCartoonId(int cartoonId);

    }
}
