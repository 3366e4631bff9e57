/*
 * Generic RecyclerView adapter over a list that hands each item and its position to
 * SimpleViewHolder for binding. Item clicks and long clicks reach whichever listener was set
 * through package-private dispatch methods, which do nothing when no listener is set.
 */
package com.misarex.manhua.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    protected List<T> listData;
    private OnItemClickListener<T> onItemClickListener;
    private SimpleRecyclerAdapter.OnItemLongClickListener<T> mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(SimpleRecyclerAdapter.OnItemLongClickListener<T> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    void dispatchItemClick(T model, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(model, position);
        }
    }

    void dispatchItemLongClick(T model, int position) {
        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(model, position);
        }
    }

    /**
     * Stores the given list as-is and issues no notify call, so the caller must trigger a refresh
     * itself.
     */
    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refresh(listData.get(position), position);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. A non-empty list, as from notifyItemChanged(position,
        // payload), goes to refreshItemWidget for a partial update.
        if (payloads.isEmpty()) {
            holder.refresh(listData.get(position), position);
        } else {
            holder.refreshItemWidget(listData.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return this.listData == null ? 0 : this.listData.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T model, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(T model, int position);
    }
}
