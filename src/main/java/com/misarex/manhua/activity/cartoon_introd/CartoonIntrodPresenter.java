/*
 * Drives the cartoon introduction screen: each request method creates a new model, passes it a
 * callback, and forwards success to the matching view method and any failure message to showMsg.
 * The constructor registers itself with the view through setPresenter, and the cartoon id set by
 * setCartoonId is used only by getRequestParams; the request methods take their id as an argument
 * instead.
 */
package com.misarex.manhua.activity.cartoon_introd;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.cartoon_detail.CartoonDetailModelImpl;
import com.misarex.manhua.model.main.MainModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CartoonIntrodPresenter implements CartoonIntrodContrat.Presenter {
    private CartoonIntrodContrat.View mView;
    private int mCartoonId;

    public CartoonIntrodPresenter(CartoonIntrodContrat.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCartoonDetail(int cartoonId) {
        CartoonDetailModelImpl cartoonDetailModel = new CartoonDetailModelImpl();
        cartoonDetailModel.getCartoonDetail(cartoonId, new BaseCallback<CartoonIntrodBean>() {
            @Override
            public void onSucceed(CartoonIntrodBean data) {
                mView.setCartoonDetailData(data);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public Map<String, String> getRequestParams() {
        // raw map: the cartoon id is stored as an Integer value
        Map params = new HashMap<>();
        // mCartoonId stays 0 until setCartoonId has been called.
        params.put("cartoonId", mCartoonId);
        // The user id is read from the shared UserRepository instance at call time, so the map
        // holds whatever id the repository has when it is built, not when the presenter was
        // created.
        params.put("userId", UserRepository.getInstance().getUserId());
        return params;
    }

    @Override
    public void setCartoonId(int id) {
        mCartoonId = id;
    }

    @Override
    public void collectionCartoon(int cartoonId, int flag) {
        CartoonDetailModelImpl cartoonDetailModel = new CartoonDetailModelImpl();
        // flag is passed straight to the model; on success the view only gets a signal with no
        // data, so any change to the displayed collection state is left to the view.
        cartoonDetailModel.collectionCartoon(cartoonId, flag, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.collectionSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void getGold() {
        MainModelImpl mainModel = new MainModelImpl();
        mainModel.getGold(new BaseCallback<GoldBean>() {
            @Override
            public void onSucceed(GoldBean data) {
                mView.setGold(data);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public String getRequestUrlByIdentity() {
        // A fixed relative path is returned regardless of the cartoon id or user.
        return "recommend/appChapterId";
    }
}
