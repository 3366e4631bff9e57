/*
 * Supplies the catalog fragment with a fixed chapter-list path and a query map of the cartoon id
 * and the current user id. The constructor registers the presenter with the view. mCartoonId stays
 * 0 until setCartoonId runs, and start does nothing.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog;

import com.misarex.manhua.activity.main.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class CartoonCatalogPresenter implements CartoonCatalogContract.Presenter {


    private CartoonCatalogContract.View mView;



    public CartoonCatalogPresenter(CartoonCatalogContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    private int mCartoonId;

    @Override
    public void start() {

    }


    @Override
    public Map<String, String> getRequestParams() {
        // raw map: the cartoon id is stored as an Integer
        Map queryParams = new HashMap<>();
        // The id is read when the map is built, so the latest setCartoonId value is used.
        queryParams.put("cartoonId", mCartoonId);
        queryParams.put("userId", UserRepository.getInstance().getUserId());

        return queryParams;
    }

    @Override
    public void setCartoonId(int cartoonId) {
        this.mCartoonId = cartoonId;
    }

    @Override
    public String getRequestUrlByIdentity() {
        return "recommend/appChapterId";
    }


}
