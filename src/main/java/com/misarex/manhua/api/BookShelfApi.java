/*
 * Retrofit declarations for two bookshelf deletion calls. Each sends its arguments as URL query
 * parameters on a POST and returns the shared base response, but the two identify the user under
 * different query keys.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookShelfApi {

    /**
     * 清空浏览记录
     *
     */
    @POST("bookshelf/appDelHistory")
    Call<BaseResponseBean> deleteHistoryCartoon(
            @Query("userId") String userId,
            @Query("cartoonIds") String cartoonIds);

    /**
     * 清空收藏漫画
     *
     */
    @POST("bookshelf/appDelCollect")
    Call<BaseResponseBean> deleteCollectionCartoon(
            @Query("uId") String uId,
            @Query("cartoonIds") String cartoonIds);
}
