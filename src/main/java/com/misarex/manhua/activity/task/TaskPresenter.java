/*
 * Presenter for the task screen. Each request builds a new model object and passes its result back
 * to the view: gold goes to setGold, errors to showMsg. The role-hint request ignores both its
 * success and its failure.
 */
package com.misarex.manhua.activity.task;

import com.misarex.manhua.activity.main.GoldBean;
import com.misarex.manhua.base.BaseCallback;
import com.misarex.manhua.bean.BaseResponseBean;
import com.misarex.manhua.model.main.MainModelImpl;
import com.misarex.manhua.model.task.TaskModelImpl;

public class TaskPresenter implements TaskContract.Presenter {
    private TaskContract.View mView;

    public TaskPresenter(TaskContract.View view) {
        this.mView = view;
        // Registering here is how TaskActivity gets its presenter, so simply constructing this
        // class is enough.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getGold() {
        new MainModelImpl().getGold(new BaseCallback<GoldBean>() {
            @Override
            public void onSucceed(GoldBean data) {
                mView.setGold(data);
            }

            @Override
            public void onError(String msg) {
                // The view shows this message only when it is non-empty.
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setRoleHint() {
        // Sends the value 1; because both callbacks are empty, a failed request leaves no trace on
        // screen.
        new TaskModelImpl().setRoleHint(1, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
