/*
 * Async result callback: onSucceed receives the data and onError a message.
 */
package com.misarex.manhua.base;

public interface BaseCallback<DataType> {

    void onSucceed(DataType data);

    void onError(String error);
}
