/*
 * Supplies the novice-list request details to the fragment's data source and submits task
 * completion through TaskModelImpl, reporting the outcome back to the view.
 */
package com.misarex.manhua.activity.task.novice;

import android.text.TextUtils;

import com.misarex.manhua.activity.main.user.UserRepository;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.constans.TaskConstans;
import com.misarex.manhua.model.task.TaskModelImpl;

import java.util.HashMap;
import java.util.Map;

public class NoviceTaskPresenter implements NoviceTaskContract.Presenter {
    private NoviceTaskContract.View mView;

    /**
     * Registers itself with the view during construction, so creating the presenter is enough to
     * wire it.
     */
    public NoviceTaskPresenter(NoviceTaskContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        // userId is sent only when the repository holds a non-empty one; otherwise the request
        // carries an empty map.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getUserId())) {
            map.put("userId", UserRepository.getInstance().getUserId());
        }
        return map;
    }

    @Override
    public void completeTask(final  String id, final  int rewardType) {

        // STATUE_COMPLETED matches the status the fragment writes into the row when this call
        // succeeds.
        new TaskModelImpl().completeTask(id, TaskConstans.STATUE_COMPLETED, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // id came from String.valueOf(int) in the fragment, so parsing it back yields the
                // same row id the fragment searches for.
                mView.completeTaskSuccend(Integer.valueOf(id),rewardType);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public String getRequestUrlByIdentity() {

        // The same path is returned for every user.
        return "setting/noviceTask";
    }


}
