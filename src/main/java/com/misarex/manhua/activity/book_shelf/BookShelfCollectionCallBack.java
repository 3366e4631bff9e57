/*
 * Callbacks the bookshelf activity implements to update its delete bar.
 */
package com.misarex.manhua.activity.book_shelf;

import android.support.annotation.NonNull;

public interface BookShelfCollectionCallBack {

    void selectDeleteType(@NonNull  boolean delete);

    void deleteSuccend();
}
