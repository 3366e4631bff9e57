package com.misarex.manhua.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Row holder for SimpleRecyclerAdapter. The constructor binds the subclass's views; with an
 * adapter given, taps and long presses on the row go to the adapter's listeners.
 * Subclasses bind a row in bindData.
 */
public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private T mData;

    public SimpleViewHolder(View itemView) {
        this(itemView, null);
    }

    public SimpleViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        if (adapter != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.dispatchItemClick(mData, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    adapter.dispatchItemLongClick(mData, getAdapterPosition());
                    return true;
                }
            });
        }
    }

    protected void bindData(T data) {
    }

    public void refresh(T data, int position) {
        mData = data;
        bindData(data);
    }

    /**
     * Partial update with payloads; by default the whole row is bound again.
     */
    public void refreshItemWidget(T data, int position, List<Object> payloads) {
        refresh(data, position);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
