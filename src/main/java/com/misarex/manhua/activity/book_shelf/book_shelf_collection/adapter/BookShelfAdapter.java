/*
 * Supplies the rows of the collection shelf list. Each row is inflated from item_collection and
 * wrapped in a BookShelfViewHolder. The holder gets this adapter and the caller's CallBack, so
 * delete-selection taps in any row go back to whoever built the adapter.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_collection.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.book_shelf_collection.BookShelfCollectionBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class BookShelfAdapter extends SimpleRecyclerAdapter<BookShelfCollectionBean.CollectListBean> {

    private BookShelfViewHolder.CallBack mCallBack;

    public BookShelfAdapter(BookShelfViewHolder.CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<BookShelfCollectionBean.CollectListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, but the parent's
        // layout params are still applied.
        return new BookShelfViewHolder
                (LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collection, parent, false),
                        this, mCallBack);
    }

}
