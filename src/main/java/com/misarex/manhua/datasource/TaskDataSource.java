/*
 * Reports task completion and the role hint flag through a Retrofit service built in the
 * constructor, enqueuing each request asynchronously with the caller's callback. The user's
 * identity comes from UserRepository when each call is made.
 */
package com.misarex.manhua.datasource;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.api.TaskApi;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.net.RequestUtils;

import retrofit2.Callback;

public class TaskDataSource {

    private TaskApi mTaskApi;

    public TaskDataSource() {
        mTaskApi = RequestUtils.createService(TaskApi.class);
    }

    /**
     * Completion sends both the userId and the uid along with the task id, and status is forwarded
     * unchanged.
     */
    public void completeTask(String taskId, int status, Callback<BaseResponseBean> callback) {
        mTaskApi.completeTask(UserRepository.getInstance().getUserId(),
                UserRepository.getInstance().getUserUid(), taskId, status).enqueue(callback);
    }

    /**
     * The flag here is an int, while completeTask takes its taskId as a String.
     */
    public void setRoleHint(int flag, Callback<BaseResponseBean> callback) {
        mTaskApi.setRoleHint(UserRepository.getInstance().getUserUid(), flag).enqueue(callback);
    }

}
