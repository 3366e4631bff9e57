/*
 * Specialises the shared SimpleRecyclerAdapter base for lists of String items, overriding only its
 * view-holder factory method.
 */
package com.misarex.manhua.activity.community_release.adapter;

import android.view.ViewGroup;

import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CommunityAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
