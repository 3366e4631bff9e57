/*
 * Retrofit service that POSTs to a full per-call URL, sending params as a query string and
 * returning the raw body.
 */
package com.misarex.manhua.base.base_list;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseListApi {
    @POST
    Call<ResponseBody> getListData(@Url String url, @QueryMap Map<String,String> params);
}
