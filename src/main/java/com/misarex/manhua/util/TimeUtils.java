package com.misarex.manhua.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Server times come as "yyyy-MM-dd HH:mm:ss" or as epoch milliseconds. Returns the time in the
     * given pattern, or the text unchanged when it cannot be read.
     */
    public static String getDateWithString(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return time;
        try {
            Date date = TextUtils.isDigitsOnly(time) ? new Date(Long.parseLong(time))
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException | NumberFormatException e) {
            return time;
        }
    }

    /**
     * The current time in the given pattern.
     */
    public static String getDateWithFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
