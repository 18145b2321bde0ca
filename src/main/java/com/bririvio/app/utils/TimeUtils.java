/*
 * Converts between epoch milliseconds and text using a caller-supplied DateFormat. getDateFormat
 * builds a fresh SimpleDateFormat in the default locale on each call.
 */
package com.bririvio.app.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(DateFormat format) {
        return millis2String(getNowMills(), format);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    //解析失败返回-1
    public static long string2Millis(String time, DateFormat format) {
        try {
            // Only ParseException is caught and turned into -1. Text that parses gives its instant
            // in the format's time zone.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
