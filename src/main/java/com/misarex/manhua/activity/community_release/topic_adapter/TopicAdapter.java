/*
 * Recycler adapter for topic labels that creates one TopicViewHolder per row from the item_lable
 * layout.
 */
package com.misarex.manhua.activity.community_release.topic_adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

/**
 * 话题标签
 */

public class TopicAdapter extends SimpleRecyclerAdapter<TopicData.Topbean>{

    @Override
    public SimpleViewHolder<TopicData.Topbean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the image adapter, this one passes itself to the holder, so the holder's base
        // class can reach the adapter.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lable,parent,false),this) ;
    }
}
