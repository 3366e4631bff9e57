/*
 * Supplies the daily task endpoint and user parameter, and submits completions. The constructor
 * registers this presenter with the view. completeTask sends the task id with the completed status
 * through TaskModelImpl; on success it reports the id, parsed back to int, together with the
 * reward type, and on error it passes the message to the view.
 */
package com.misarex.manhua.activity.task.daily;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.model.task.TaskModelImpl;

import java.util.HashMap;
import java.util.Map;

public class DailyTaskPresenter implements DailyTaskContract.Presenter {

    private DailyTaskContract.View mView;

    public DailyTaskPresenter(DailyTaskContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        // userId is added only when non-empty, so a logged-out user yields an empty map.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId())) {
            map.put("userId", UserRepository.getInstance().getUserId());
        }
        return map;
    }

    @Override
    public void completeTask(final String taskId, final int rewardType) {
        TaskModelImpl taskModel=new TaskModelImpl();
        taskModel.completeTask(taskId, TaskConstans.STATUE_COMPLETED, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // The string came from String.valueOf(bean.id) in the fragment, so parsing it back
                // gives the same int, e.g. "7" gives 7.
                mView.completeTaskSuccend(Integer.valueOf(taskId), rewardType);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public String getRequestUrlByIdentity() {
        // A fixed path, also used as the prefix of the fragment's per-user cache key.
        return "setting/dailyTask";
    }

}
