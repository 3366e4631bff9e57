/*
 * Adapts task rows to the item_task layout and gives every view holder the single click callback
 * passed in at construction.
 */
package com.misarex.manhua.activity.task.novice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.task.novice.NoviceBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class NoviceTaskAdapter extends SimpleRecyclerAdapter<NoviceBean.NoviceTaskBean> {

    private NoviceTaskViewHolder.CallBack mCallBack;

    public NoviceTaskAdapter(NoviceTaskViewHolder.CallBack callBack) {
        mCallBack = callBack;
    }


    @Override
    public SimpleViewHolder<NoviceBean.NoviceTaskBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, leaving attachment of the row to the RecyclerView.
        return new NoviceTaskViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task,
                        parent, false),mCallBack);
    }
}
