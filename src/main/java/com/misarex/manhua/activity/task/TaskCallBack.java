/*
 * Reports to TaskActivity which reward type a finished task earned.
 */
package com.misarex.manhua.activity.task;

public interface TaskCallBack {

    void complete(int type);
}
