/*
 * Retrofit declarations for the task center. completeTask posts userId, uId, taskId and an int
 * status, and setRoleHint posts to the role flag path it shares with RoleApi.
 */
package com.misarex.manhua.api;

import com.misarex.manhua.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskApi {

    /**
     * 领取金币
     *
     */
    @POST("setting/modifyStatus")
    Call<BaseResponseBean> completeTask(
            @Query("userId") String userId,
            @Query("uId") String uId,
            @Query("taskId") String taskId ,
            @Query("status") int status);

    /**
     * 红点
     *
     */
    @POST("setting/addRoleFlag")
    Call<BaseResponseBean> setRoleHint(
            @Query("uId") String uId,
            @Query("flag") int flag);

}
