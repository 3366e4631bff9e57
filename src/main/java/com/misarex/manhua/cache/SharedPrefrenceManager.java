/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton with typed get and
 * put methods for strings, ints, longs and booleans. Each call looks the preferences up again from
 * the stored context, and each write uses apply, so it is committed in the background.
 */
package com.misarex.manhua.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public class SharedPrefrenceManager {
    private static SharedPrefrenceManager sInstance;
    private Context mAppContext;
    public static final String TAG = "SharedPrefrenceManager";

    /**
     * The context from the first call is kept for the app's whole life, and contexts passed later
     * are ignored. The synchronized re-check stops two threads that both saw null from each
     * building an instance.
     */
    public static SharedPrefrenceManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (SharedPrefrenceManager.class) {
                if (sInstance == null) {
                    sInstance = new SharedPrefrenceManager(context);
                }
            }
        }
        return sInstance;
    }

    private SharedPrefrenceManager(@NonNull Context appContext) {
        mAppContext = appContext;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mAppContext).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getAsString(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // A missing key reads as an empty string, not null, so it can't be told apart from a
        // stored empty value.
        return preferences.getString(key, "");
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mAppContext).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getAsInt(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // Missing keys read as 0 here and in getAsLong, and as false in getAsBoolean.
        return preferences.getInt(key,0);
    }

    public void putLong(String key,long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mAppContext).edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public long getAsLong(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        return preferences.getLong(key, 0);
    }

    public void putBoolean(String key, boolean value){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mAppContext).edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public boolean getAsBoolean(String key){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        return preferences.getBoolean(key,false);
    }

    public void removeValue(String key) {
        // After removal, the getters fall back to their defaults.
        PreferenceManager.getDefaultSharedPreferences(mAppContext).edit().remove(key).apply();
    }
}
