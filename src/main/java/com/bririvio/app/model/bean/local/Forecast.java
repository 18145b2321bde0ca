/*
 * Gson model of one daily forecast entry; the JSON keys tmp and cond map to temperature and more.
 */
package com.bririvio.app.model.bean.local;

import com.google.gson.annotations.SerializedName;

public class Forecast {

    public String date;
    @SerializedName("tmp")
    public Temperature temperature;
    @SerializedName("cond")
    public Weather.Info more;

    public static class Temperature {
        public String max;
        public String min;
    }
}
