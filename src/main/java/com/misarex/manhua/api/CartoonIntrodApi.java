/*
 * Retrofit declarations for the comic detail screen: fetching details, toggling a collection and
 * reporting a read chapter. Each is a POST whose arguments travel as query parameters.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.activity.cartoon_introd.CartoonIntrodBean;
import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getCartoonDetail sends deviceId under the uId key, which is the same key collectionCartoon uses
 * for its uId argument. uploadReadRecord takes its ids as strings, while the other two calls take
 * an int cartoonId.
 */
public interface CartoonIntrodApi {

    /**
     * 获取漫画简介
     *
     */
    @POST("recommend/appDetail")
    Call<CartoonIntrodBean> getCartoonDetail(
            @Query("cartoonId") int cartoonId,
            @Query("userId") String userId,
            @Query("uId") String deviceId);

    /**
     * 收藏/取消收藏漫画
     *
     */
    @POST("recommend/collectCartoon")
    Call<BaseResponseBean> collectionCartoon(
            @Query("uId") String uId,
            @Query("cartoonId") int cartoonId,
            @Query("flag") int flag);

    /**
     * 日志上报阅读记录
     *
     */
    @POST("recommend/saveHistory")
    Call<BaseResponseBean> uploadReadRecord(
            @Query("userId") String userId,
            @Query("cartoonId") String cartoonId,
            @Query("chapterId") String chapterId);

}
