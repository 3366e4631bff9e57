/*
 * Recycler adapter for reading-history rows. Each row holder is inflated from item_history and
 * gets both this adapter and the one callback given at construction, so every row reports delete
 * selection and continue-reading taps to the same listener.
 */
package com.misarex.manhua.activity.book_shelf.book_shelf_history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.misarex.manhua.R;
import com.misarex.manhua.activity.book_shelf.book_shelf_history.BookShelfHistoryBean;
import com.misarex.manhua.base.SimpleRecyclerAdapter;
import com.misarex.manhua.base.SimpleViewHolder;

public class BookShelfHistoryAdapter extends SimpleRecyclerAdapter<BookShelfHistoryBean.HistoryListBean> {
    private BookShelfHistoryViewHolder.CallBack mCallback;

     public BookShelfHistoryAdapter( BookShelfHistoryViewHolder.CallBack callback){
         this.mCallback=callback;
     }
    @Override
    public SimpleViewHolder<BookShelfHistoryBean.HistoryListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookShelfHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false), this,mCallback);
    }
}
