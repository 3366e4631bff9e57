/*
 * Recycler adapter for a list of image URL strings, where each row inflates the item_look_cartoon
 * layout and is bound by CommunityReleaseSuccendViewHolder. The holder gets no adapter reference,
 * and attachToRoot is false so that RecyclerView adds the row view itself.
 */
package com.misarex.manhua.activity.community_release.release_succend.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

/**
 * 发布图片 adapter
 */

public class CommunityReleaseSuccendAdapter extends SimpleRecyclerAdapter<String> {


    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunityReleaseSuccendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_cartoon,parent,false));
    }
}
