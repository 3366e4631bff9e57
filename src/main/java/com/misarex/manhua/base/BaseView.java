/*
 * View contract typed by its presenter, which is handed in through setPresenter.
 */
package com.misarex.manhua.base;

public interface BaseView<Presenter extends BasePresenter> {

    void setPresenter(Presenter presenter);
}
