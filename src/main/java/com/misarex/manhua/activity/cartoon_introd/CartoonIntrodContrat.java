/*
 * Pairs a view and a presenter for the cartoon introduction screen: the presenter starts requests
 * for detail, gold and collection, and reports each result or error message back through the
 * view's methods.
 */
package com.misarex.manhua.activity.cartoon_introd;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface CartoonIntrodContrat {

    interface View extends BaseView<Presenter> {
        void setCartoonDetailData(CartoonIntrodBean data);

        void showMsg(String msg);

        void collectionSuccend();

        void setGold(GoldBean data);
    }

    interface Presenter extends BasePresenter {
        void getCartoonDetail(int cartoonId);

        Map<String, String> getRequestParams();

        void setCartoonId(int id);

        void collectionCartoon(int cartoonId, int flag);

        void getGold();

        String getRequestUrlByIdentity();
    }
}
