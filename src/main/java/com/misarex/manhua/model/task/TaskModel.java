package com.misarex.manhua.model.task;

import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;

/**
 * Results come back only through the callback; taskId is passed on as given.
 */
public interface TaskModel {
    void completeTask(String taskId, int status,BaseCallback<BaseResponseBean> callback);

    void setRoleHint(int roleHintId, BaseCallback<BaseResponseBean> callback);
}
