/*
 * Response model for the daily task list: the dailyTask list, with each task's id, status, reward
 * count, reward type and description.
 */
package com.misarex.manhua.activity.task.daily;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class TaskBean extends BaseListBean {
    public List<DailyTaskBean> dailyTask;

    public static class DailyTaskBean {
        public int id;
        public int status;
        public int reward;
        public int taskType;
        public int rewardType;
        public String taskDescription;
    }

}
