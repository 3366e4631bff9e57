/*
 * Fetches a cartoon's detail, records reading progress and toggles its collection state through
 * one Retrofit service created in the constructor. Every call looks up the current user in
 * UserRepository when invoked and enqueues asynchronously, so results arrive only through the
 * supplied callback.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodBean;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.CartoonIntrodApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class CartoonIntrodDataSource {

    private CartoonIntrodApi mCartoonIntrodApi;

    public CartoonIntrodDataSource() {
        mCartoonIntrodApi = RequestUtils.createService(CartoonIntrodApi.class);
    }

    /**
     * The detail request carries both the userId and the uid.
     */
    public void getCartoonDetail(int cartoonId, Callback<CartoonIntrodBean> callback) {
        mCartoonIntrodApi.getCartoonDetail(cartoonId,
                UserRepository.getInstance().getUserId(),
                UserRepository.getInstance().getUserUid()).enqueue(callback);
    }

    /**
     * Here the cartoon id travels as a String, and only the userId is sent.
     */
    public void uploadReadRecord(String cartoonId, String chapterId, Callback<BaseResponseBean> callback) {
        mCartoonIntrodApi.uploadReadRecord(
                UserRepository.getInstance().getUserId(),
                cartoonId, chapterId).enqueue(callback);
    }

    /**
     * Collection is keyed by the uid alone; flag is forwarded unchanged.
     */
    public void collectionCartoon(int cartoonId, int flag, Callback<BaseResponseBean> callback) {
        mCartoonIntrodApi.collectionCartoon(UserRepository.getInstance().getUserUid(),
                cartoonId, flag).enqueue(callback);
    }

}
