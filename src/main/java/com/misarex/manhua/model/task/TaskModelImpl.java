/*
 * Forwards task completion and role hint requests to TaskDataSource and maps each Retrofit result
 * onto a BaseCallback. A non-null body is checked with isSucceed() to choose between onSucceed and
 * onError with the server message. A null body or a transport failure each yields its own fixed
 * error text. Unlike the role skin model, the throwable's message is dropped here.
 */
package com.misarex.manhua.model.task;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.datasource.TaskDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskModelImpl implements TaskModel {
    @Override
    public void completeTask(String taskId, int status, final BaseCallback<BaseResponseBean> callback) {
        // taskId and status are forwarded untouched, with no checks before the request.
        new TaskDataSource().completeTask(taskId, status, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    callback.onError("请求失败，请重试");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The throwable is ignored, so every transport failure surfaces as the same text.
                callback.onError("小可的服务器开小差了");
            }
        });
    }

    @Override
    public void setRoleHint(int roleHintId, final BaseCallback<BaseResponseBean> callback) {
        // Uses the same mapping as completeTask, with a role hint id in place of the task fields.
        new TaskDataSource().setRoleHint(roleHintId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean == null) {
                    callback.onError("请求失败，请重试");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("小可的服务器开小差了");
            }
        });
    }

}
