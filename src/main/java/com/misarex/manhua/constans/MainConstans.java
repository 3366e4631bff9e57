/*
 * Request codes and read or unread hint values.
 */
package com.misarex.manhua.constans;

public @interface MainConstans {
    int REQUEST_CODE_TASK = 17;
    int REQUEST_CODE_ROLE = 18;
    String NOT_READ_HINT = "0";
    String HAVE_READ_HINT = "1";
}
