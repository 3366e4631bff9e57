/*
 * Pairs the novice-task screen with its presenter: the presenter supplies the list URL and query
 * parameters and runs task completion, then reports back through completeTaskSuccend or showMsg.
 */
package com.misarex.manhua.activity.task.novice;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface NoviceTaskContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void completeTaskSuccend(int id, int rewardType);
    }

    interface Presenter extends BasePresenter {

        Map<String,String> getRequestParams();

        void completeTask(String id, int rewardType);

        String getRequestUrlByIdentity();
    }
}
