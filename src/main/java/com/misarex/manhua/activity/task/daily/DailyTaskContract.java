/*
 * Declares the daily task screen's two sides: a presenter that supplies the list endpoint and its
 * query parameters and submits task completions, and a view that shows messages and reflects a
 * completed task.
 */
package com.misarex.manhua.activity.task.daily;

import com.misarex.manhua.base.BasePresenter;
import com.misarex.manhua.base.BaseView;

import java.util.Map;

public interface DailyTaskContract {

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

        Map<String, String> getRequestParams();

     void completeTask(String taskId,int rewardType);

     String getRequestUrlByIdentity();

    }

    /**
     * View
     */
    interface View extends BaseView<Presenter> {
         void showMsg(String msg);

        void completeTaskSuccend(int taskId, int rewardType);
    }
}
