package com.misarex.manhua.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.ViewConfiguration;

public class CommonUtil {

    /**
     * Uses the system's config_showNavigationBar when it exists; otherwise a phone without a
     * hardware menu key counts as having a navigation bar.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
