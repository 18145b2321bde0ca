/*
 * Gson model of the weather response. Basic names the city and its id, Now gives the current
 * temperature and condition, AQI and Suggestion hold air quality and advice texts, and
 * forecastList holds the daily entries. @SerializedName maps short JSON keys to readable field
 * names; fields without the annotation use their own names as keys.
 */
package com.bririvio.app.model.bean.local;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 天气接口返回
 */
public class Weather {

    /**
     * AutoUpdateService stores a fetched response only when this equals ok.
     */
    public String status;
    public Basic basic;
    public AQI aqi;
    public Now now;
    public Suggestion suggestion;
    @SerializedName("daily_forecast")
    public List<Forecast> forecastList;

    public static class Basic {
        @SerializedName("city")
        public String cityName;
        /**
         * AutoUpdateService puts this value into its refresh request.
         */
        @SerializedName("id")
        public String weatherId;
        public Update update;
    }

    public static class Update {
        @SerializedName("loc")
        public String updateTime;
    }

    public static class Now {
        @SerializedName("tmp")
        public String temperature;
        @SerializedName("cond")
        public Info more;
    }

    public static class AQI {
        public AQICity city;
    }

    public static class AQICity {
        public String aqi;
        public String pm25;
    }

    public static class Suggestion {
        @SerializedName("comf")
        public Info comfort;
        @SerializedName("cw")
        public Info carWash;
        public Info sport;
    }

    public static class Info {
        @SerializedName("txt")
        public String info;
    }
}
