/*
 * Makes random UUID strings and keeps one of them as a lasting device id in the default shared
 * preferences.
 */
package com.misarex.manhua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {

    private static final String KEY_UUID = "key_device_uuid";

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * The device id: made once, then kept in the preferences and returned on every later call.
     */
    public static String getMyUUID(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String uuid = preferences.getString(KEY_UUID, null);
        // An absent or empty value both make a new id; apply writes to disk in the background, but
        // the preferences hold the value in memory at once.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getRandomUUID();
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
