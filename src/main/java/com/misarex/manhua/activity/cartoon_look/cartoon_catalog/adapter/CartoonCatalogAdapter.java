/*
 * Builds the catalog list's rows: each row inflates item_look_cartoon_catalog into a
 * CartoonCatalogViewHolder that shows one DirectoryBean chapter entry.
 */
package com.misarex.manhua.activity.cartoon_look.cartoon_catalog.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.cartoon_introd.CartoonIndrodChapterBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class CartoonCatalogAdapter extends SimpleRecyclerAdapter<CartoonIndrodChapterBean.DirectoryBean> {
    @Override
    public SimpleViewHolder<CartoonIndrodChapterBean.DirectoryBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        return new CartoonCatalogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_cartoon_catalog, parent, false), this);
    }
}
