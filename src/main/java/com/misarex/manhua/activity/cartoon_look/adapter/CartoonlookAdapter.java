/*
 * Recycler adapter for reader pages. Each holder inflates item_look_cartoon and keeps a reference
 * to this adapter; all other list handling is inherited from SimpleRecyclerAdapter.
 */
package com.misarex.manhua.activity.cartoon_look.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_look.CartoonLookBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonlookAdapter extends SimpleRecyclerAdapter<CartoonLookBean.ContentBean> {

    @Override
    public SimpleViewHolder<CartoonLookBean.ContentBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so layout params resolve.
        View itemView = inflater.inflate(R.layout.item_look_cartoon, parent, false);
        return new CartoonLookViewHolder(itemView, this);
    }
}
