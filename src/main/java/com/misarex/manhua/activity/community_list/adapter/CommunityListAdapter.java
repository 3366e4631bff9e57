/*
 * Supplies community post rows to a RecyclerView. For every view type it inflates the same item
 * layout without attaching it to the parent, then wraps it in a CommunityViewHolder that receives
 * this adapter; binding the data is left to the holder.
 */
package com.misarex.manhua.activity.community_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.community_list.CommunityListBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CommunityListAdapter extends SimpleRecyclerAdapter<CommunityListBean
        .PostBean>  {


    @Override
    public SimpleViewHolder<CommunityListBean.PostBean> onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        return new CommunityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_community,parent,false),this);
    }



}
