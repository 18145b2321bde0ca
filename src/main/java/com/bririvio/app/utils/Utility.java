/*
 * Parses a weather JSON response into Weather with Gson and returns null when parsing throws, so
 * callers must check for null.
 */
package com.bririvio.app.utils;

import com.bririvio.app.model.bean.local.Weather;
import com.google.gson.Gson;

public class Utility {

    //将返回的JSON解析成Weather，失败返回null
    public static Weather handleWeatherResponse(String response) {
        try {
            return new Gson().fromJson(response, Weather.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
