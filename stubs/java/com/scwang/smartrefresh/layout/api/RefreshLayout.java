/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: small working replacement, not the
 * vendor's code. Only the members the app calls (CommunityListActivity).
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Pull distance in dp that starts a refresh. */
    RefreshLayout setHeaderHeight(float dp);

    /** Pull distance in dp that starts a load-more. */
    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setReboundDuration(int duration);

    /** Content moves this fraction of the finger's travel. */
    RefreshLayout setDragRate(float rate);

    /** Whether the content follows the finger during a load-more pull. */
    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
