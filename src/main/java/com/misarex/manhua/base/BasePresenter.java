/*
 * Presenter contract with a single start entry point.
 */
package com.misarex.manhua.base;

public interface BasePresenter {

    void start();
}
