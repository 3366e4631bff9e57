/*
 * Retrofit declarations for the main screen: the login call that returns a User, a gold count
 * lookup, and three red-hint flag queries for the bookshelf, role and task areas. These are keyed
 * by userId, uId or both.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.activity.main.RedHintFlagBean;
import com.misarex.manhua.activity.main.User;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainApi {

    /**
     * The Java parameter names differ from the keys sent in the request: name goes out as username
     * and sex as gender. flag is sent as a string.
     */
    @POST("user/showUser")
    Call<User> login(@Query("userId") String userId,
                     @Query("phoneModel") String phoneModel,
                     @Query("uId") String uId,
                     @Query("username") String name,
                     @Query("gender") String sex,
                     @Query("iconUrl") String iconUrl,
                     @Query("flag") String flag);

    /**
     * 获取书架红点提示信息
     *
     */
    @POST("user/bookshelfFlag")
    Call<RedHintFlagBean> getBookShelfRedHint(
            @Query("userId")String userId,
            @Query("uId")String uId);


    /**
     * 获取金币数量
     *
     */
    @POST("setting/appGoldAndDiamond")
    Call<GoldBean> getGoldNum(@Query("userId") String userId);

    /**
     * 获取角色红点提示信息
     *
     */
    @POST("user/roleFlag")
    Call<RedHintFlagBean> getRoleFlag(@Query("uId") String uId);

    /**
     * 获取任务中心红点提示信息
     *
     */
    @POST("user/taskFlag")
    Call<RedHintFlagBean> getTaskRedHint(@Query("userId") String userId);
}
