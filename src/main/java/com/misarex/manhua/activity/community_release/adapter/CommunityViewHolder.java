/*
 * A row holder for String items in a SimpleRecyclerAdapter; its constructor and bindData pass
 * straight through to SimpleViewHolder and add no behaviour.
 */
package com.misarex.manhua.activity.community_release.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CommunityViewHolder extends SimpleViewHolder<String> {
    public CommunityViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<String> listener) {
        super(itemView, listener);
    }

    @Override
    protected void bindData(String s) {
        super.bindData(s);
    }

}
