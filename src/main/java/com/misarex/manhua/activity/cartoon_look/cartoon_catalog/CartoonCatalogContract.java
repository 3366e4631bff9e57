/*
 * Pairs the catalog fragment with a presenter that supplies the chapter-list request path and a
 * query map built from the cartoon id passed to setCartoonId.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface CartoonCatalogContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

    }

    interface Presenter extends BasePresenter {

        Map<String, String> getRequestParams();

        String getRequestUrlByIdentity();


        void setCartoonId(int cartoonId);
    }
}
