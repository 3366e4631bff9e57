/*
 * Supplies the RecyclerView rows for a chapter list. Each row inflates the item_catalog layout and
 * is wrapped in a CartoonIntrodViewHolder, which shows one DirectoryBean. The adapter passes
 * itself to each holder.
 */
package com.misarex.manhua.activity.cartoon_introd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonIntrodAdapter extends SimpleRecyclerAdapter<CartoonIndrodChapterBean.DirectoryBean> {

    @Override
    public SimpleViewHolder<CartoonIndrodChapterBean.DirectoryBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because the RecyclerView attaches the row
        // view itself.
        return new CartoonIntrodViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog, parent, false), this);
    }
}
