/*
 * Contract for a paged list source: observable results, refresh and load-more, page queries, a
 * status listener, cache access and a network load.
 */
package com.misarex.manhua.base.base_list;

import android.arch.lifecycle.LiveData;

import com.misarex.manhua.base.BaseListBean;

public interface IBaseListDataSource<ResultType extends BaseListBean> {
    LiveData<ResultType> getListLiveData();

    void onPullToRefresh();

    void onPullToLoadMore();

    int getCurrentPage();

    void setListLoadStatusListener(IListLoadStatusListener listener);

    boolean isFirstPage();

    void loadCacheData();

    void saveDataToCache(String data);

    boolean isHasCache();

    void loadFromNet();
}
