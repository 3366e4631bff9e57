/*
 * Adapter for the daily task list. Each row inflates item_task into a DailyViewHolder that shares
 * the one callback given here, so every row's tap reaches the same handler, while the base class
 * holds the list passed to setListData.
 */
package com.misarex.manhua.activity.task.daily.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.task.daily.TaskBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class DailyTaskAdapter extends SimpleRecyclerAdapter<TaskBean.DailyTaskBean> {
    private DailyViewHolder.CallBack mCallBack;

    public DailyTaskAdapter(DailyViewHolder.CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<TaskBean.DailyTaskBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new DailyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task, parent, false), mCallBack);
    }


}
