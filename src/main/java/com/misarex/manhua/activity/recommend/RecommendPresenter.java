/*
 * Serves the recommend screen: it registers itself with the view on construction and fetches the
 * gold count through MainModelImpl. It forwards the result or the error text to the view, and
 * gives the list a fixed path with no query params.
 */
package com.misarex.manhua.activity.recommend;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.model.main.MainModelImpl;

import java.util.HashMap;
import java.util.Map;

public class RecommendPresenter implements RecommendContract.Presenter {
    private RecommendContract.View mView;

    public RecommendPresenter(RecommendContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public Map<String, String> getRequestParams() {
        // A new empty map on each call, so the list request carries no extra params.
        return new HashMap<>();
    }

    @Override
    public void getGold() {

        MainModelImpl mainModel = new MainModelImpl();
        mainModel.getGold(new BaseCallback<GoldBean>() {
            @Override
            public void onSucceed(GoldBean goldBean) {
                mView.setGold(goldBean);

            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);

            }
        });
    }

    @Override
    public String getRequestUrlByIdentity() {
        return "recommend/appCoverPicUrl";
    }
}
