/*
 * Callbacks for load errors and for reaching the list's end.
 */
package com.misarex.manhua.base.base_list;

public interface IListLoadStatusListener {
    void onLoadError(String errorMessage);
    void onListNoMoreData();
}
