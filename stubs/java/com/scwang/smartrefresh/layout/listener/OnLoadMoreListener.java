/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener: small working replacement, not the
 * vendor's code, written from the app's calls. Fired by SmartRefreshHorizontal when the content
 * is pulled past its right edge.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
