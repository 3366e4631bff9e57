/*
 * Supplies the recommend screen's rows by inflating item_recommend into a RecommendViewHolder that
 * is given this adapter; item clicks are set up through SimpleRecyclerAdapter.
 */
package com.misarex.manhua.activity.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.recommend.RecommendBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class RecommendAdapter extends SimpleRecyclerAdapter<RecommendBean.CartoonBaseInfoBean> {
    @Override
    public SimpleViewHolder<RecommendBean.CartoonBaseInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view, this);
    }
}
