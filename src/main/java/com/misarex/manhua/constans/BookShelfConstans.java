/*
 * Int flags and request codes for the bookshelf screens, kept as constants on an annotation type;
 * the values within each pair differ.
 */
package com.misarex.manhua.constans;

import android.annotation.SuppressLint;

@SuppressLint("UniqueConstants")
public @interface BookShelfConstans {
    int UPDATE_NO_FLAG = 0;
    int UPDATE_HAVE_FLAG = 1;
    int DELETE_NO = 0;
    int DELETE_YES = 1;
    int SELETE_NO_DELETE = 0;
    int SELETE_YES_DELETE = 18;
    /**
     * 看到第几回
     */
    int CONTINUE_VISIBLE = 0;
    int CONTINUE_GONE = 22;
    /**
     * 从书架跳转详情的请求码
     */
    int REQUEST_CODE_CARTOON_INTROD =19;
}
