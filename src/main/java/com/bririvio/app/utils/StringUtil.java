/*
 * Converts null to an empty string, parses text to an int and passes a temperature through
 * unchanged.
 */
package com.bririvio.app.utils;

public class StringUtil {

    public static String getNoNullString(String str) {
        return str == null ? "" : str;
    }

    //不是数字时返回0
    public static int getIntByString(String str) {
        try {
            // " 42 " gives 42, "4.2" gives 0, and null gives 0 because the NullPointerException is
            // caught too.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    //接口返回摄氏度，原样显示
    public static int getTrueWeather(int weather) {
        return weather;
    }
}
