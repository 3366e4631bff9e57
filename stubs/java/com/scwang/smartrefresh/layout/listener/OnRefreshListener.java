/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener: small working replacement, not the
 * vendor's code, written from the app's calls. Fired by SmartRefreshHorizontal when the content
 * is pulled past its left edge.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
