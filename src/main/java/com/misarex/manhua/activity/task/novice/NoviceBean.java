/*
 * Models the novice-task list response: one row per task, each with its id, reward amount and
 * type, status code and description.
 */
package com.misarex.manhua.activity.task.novice;

import com.misarex.manhua.base.BaseListBean;

import java.util.List;

public class NoviceBean extends BaseListBean{

    public List<NoviceTaskBean> noviceTask;

    public static class NoviceTaskBean{
        public int id;
        public int reward;
        public int taskType;
        public int status;
        public int rewardType;
        public String taskDescription;
    }
}
