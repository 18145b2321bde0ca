/*
 * Each start request refreshes the stored weather and background picture in the default
 * SharedPreferences, then schedules the next start with AlarmManager. The weather refresh reuses
 * the city id from the cached weather text, so it does nothing until a weather response has been
 * stored once. Both requests go out asynchronously through HttpUtil and StoreCallback writes the
 * results, so onStartCommand returns before any data arrives.
 */
package com.bririvio.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.bririvio.app.model.bean.local.Weather;
import com.bririvio.app.utils.HttpUtil;
import com.bririvio.app.utils.Utility;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 后台每8小时更新一次缓存的天气和背景图
 */
public class AutoUpdateService extends Service {

    /**
     * 8 h × 60 × 60 × 1000 = 28,800,000 ms.
     */
    private static final long INTERVAL = 8 * 60 * 60 * 1000L;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateWeather();
        updateBingPic();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The same request code and intent are used each time, so this PendingIntent matches the
        // one scheduled on the previous run.
        PendingIntent pi = PendingIntent.getService(this, 0, new Intent(this, AutoUpdateService.class), 0);
        // Cancelling first leaves only one pending alarm, even when the service is started several
        // times.
        manager.cancel(pi);
        // The elapsed-realtime clock counts time since boot, including sleep, and the WAKEUP type
        // wakes the device when the alarm is due.
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, pi);
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateWeather() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Weather cached = Utility.handleWeatherResponse(prefs.getString("weather", null));
        // Without cached weather there is no city id to request, so the weather refresh is
        // skipped.
        if (cached == null) {
            return;
        }
        String weatherUrl = "http://weather-api.example/api/weather?cityid=" + cached.basic.weatherId + "&key=Your key here";
        HttpUtil.sendOkHttpRequest(weatherUrl, new StoreCallback("weather"));
    }

    private void updateBingPic() {
        // The picture response is stored as returned, with no status check.
        HttpUtil.sendOkHttpRequest("http://weather-api.example/api/bing_pic", new StoreCallback("bing_daily_pic"));
    }

    /**
     * 把返回内容存到默认SharedPreferences；天气只存状态为ok的
     */
    private class StoreCallback implements Callback {
        private final String mKey;

        StoreCallback(String key) {
            mKey = key;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // body().string() reads the whole body once and closes it; OkHttp runs this callback
            // on a background thread.
            String text = response.body().string();
            if ("weather".equals(mKey)) {
                Weather weather = Utility.handleWeatherResponse(text);
                // An error or unparsable weather response leaves the old cached text untouched.
                if (weather == null || !"ok".equals(weather.status)) {
                    return;
                }
            }
            // apply() writes in the background, so the callback thread is not blocked.
            PreferenceManager.getDefaultSharedPreferences(AutoUpdateService.this).edit().putString(mKey, text).apply();
        }
    }
}
