/*
 * Presenter for the reading screen: it turns chapter lookups into a request path plus a query map,
 * and sends read records through a detail model. The constructor registers the presenter with the
 * view, so the view's presenter is set as soon as this object is built. mCartoonId is used only by
 * the catalog query and stays 0 until setCartoonId runs; start does nothing.
 */
package com.misarex.manhua.activity.cartoon_look;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.cartoon_detail.CartoonDetailModelImpl;

import java.util.HashMap;
import java.util.Map;

public class CartoonLookPresenter implements CartoonLookContract.Presenter {

    private CartoonLookContract.View mView;

    public CartoonLookPresenter(CartoonLookContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    private int mCartoonId;

    @Override
    public void start() {

    }

    @Override
    public Map<String, String> getRequestParams(String cartoonId, String chapterId, String serialNumber, int flag) {
        // raw map: the flag is stored as an Integer
        Map queryParams = new HashMap<>();
        queryParams.put("cartoonId", cartoonId);
        if (!TextUtils.isEmpty(chapterId)){
            queryParams.put("chapterId", chapterId);
        }
        if (!TextUtils.isEmpty(serialNumber)){
            queryParams.put("serialNumber", serialNumber);
        }
        if (flag!=0){
            queryParams.put("flag", flag);
        }
        return queryParams;
    }

    @Override
    public void uploadReadRecord(String cartoonId, String chapterId) {
        // A new model is made on each call. Success asks the view to refresh its read record, and
        // failure passes the error text to showMsg.
        new CartoonDetailModelImpl().uploadReadRecord(cartoonId, chapterId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.upReadRecord();
            }

            @Override
            public void onError(String error) {
                mView.showMsg(error);
            }
        });
    }


    @Override
    public Map<String, String> getRequestParamsCatalog() {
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
    public String getRequestUrlByIdentity(int flag) {
        // Only a flag of 16 selects the content path. A flag of 0, or any other value such as 15,
        // selects the previous-chapter path.
        if (flag==16){

            return "recommend/appContent";

        }else {
            return "recommend/appPreviousChapter";

        }
    }

    @Override
    public String getRequestUrlByIdentityCatalog() {
        return "recommend/appChapterId";
    }
}
