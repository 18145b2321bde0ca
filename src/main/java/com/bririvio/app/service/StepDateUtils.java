/*
 * Date helpers that format the current time, a millisecond value, or a reparsed date string. All
 * of them go through one SimpleDateFormat per thread, whose pattern is reset before each use.
 */
package com.bririvio.app.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类
 *
 */
class StepDateUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance, created lazily
     * in getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = new ThreadLocal<>();

    private static SimpleDateFormat getDateFormat() {
        SimpleDateFormat df = SIMPLE_DATE_FORMAT.get();
        if (null == df) {
            df = new SimpleDateFormat();
            SIMPLE_DATE_FORMAT.set(df);
        }
        return df;
    }

    //按指定格式获取当前时间
    public static String getCurrentDate(String patternStr) {
        // The pattern is applied first because the per-thread format keeps whatever pattern the
        // last call set.
        getDateFormat().applyPattern(patternStr);
        Date date = new Date(System.currentTimeMillis());
        return getDateFormat().format(date);
    }

    private static long getDateMillis(String dateStr, String patternStr) {
        getDateFormat().applyPattern(patternStr);
        long dateMil = 0L;
        try {
            dateMil = getDateFormat().parse(dateStr)
                    .getTime();
        } catch (ParseException e) {
            // On a parse error the stack trace is printed and 0 is returned.
            e.printStackTrace();
        }
        return dateMil;
    }

    private static String dateFormat(long millis, String format) {
        getDateFormat().applyPattern(format);
        Date date = new Date(millis);
        return getDateFormat().format(date);
    }

    /**
     * 把日期字符串从一种格式转换成另一种格式，解析失败时原样返回
     */
    private static String dateFormat(String dateStr, String currentPattern,
                                     String destPattern) {
        long dateMillis = getDateMillis(dateStr, currentPattern);
        // 0 is the failure marker from getDateMillis, so the input comes back unchanged.
        if (0L == dateMillis) {
            return dateStr;
        }
        return dateFormat(dateMillis, destPattern);
    }
}
