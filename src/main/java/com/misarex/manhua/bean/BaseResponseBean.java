/*
 * Common server reply holding a status code and a message.
 */
package com.misarex.manhua.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    public String status;
    public String message;

    /**
     * Only the exact status "1" counts as success; a null status does not.
     */
    public boolean isSucceed() {
        return TextUtils.equals(status, "1");
    }
}
