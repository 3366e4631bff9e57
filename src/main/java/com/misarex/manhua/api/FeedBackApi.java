/*
 * Retrofit declaration that posts user feedback, sending the contact and the suggestion text as
 * query parameters alongside uId, and returns the base response.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedBackApi {

    @POST("setting/appSuggest")
    Call<BaseResponseBean> feedBack(@Query("uId") String uId,
                                    @Query("contact") String contact,
                                    @Query("suggest") String suggest);
}
