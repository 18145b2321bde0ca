/*
 * Foreground service that listens to the step counter sensor. It keeps today's steps in
 * preferences under today's date string, with a per-day base value stored under base_ plus the
 * date. On Android 8 and above it first shows a low-importance notification and enters the
 * foreground. START_STICKY asks the system to recreate the service after it is killed, and
 * onDestroy unregisters the sensor listener.
 */
package com.bririvio.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bririvio.app.R;

/**
 * 计步服务：计步传感器的值从开机累计，今日步数 = 当前值 - 今日第一次读到的值
 */
public class StepService extends Service implements SensorEventListener {

    private static final String CHANNEL_ID = "step";
    private static final String BASE_KEY = "base_";
    private SensorManager mSensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel and startForeground are used only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel that already exists does not change it, so repeated onCreate
            // calls are harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("正在计步")
                    .build();
            startForeground(1, notification);
        }
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // A device without a step counter gets no listener and records no steps.
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor reports a float total since boot; it is truncated to int here.
        int counter = (int) event.values[0];
        String today = StepDateUtils.getCurrentDate(StepUtil.DATE_PATTERN);
        String baseKey = BASE_KEY + today;
        // Defaults to 0 when no base has been stored for today.
        Object base = StepSharedPreferencesUtil.getParam(this, baseKey, 0);
        // 新的一天第一次读数，或重启后计数器归零：以已记录的今日步数为起点继续累计
        if (!StepSharedPreferencesUtil.contains(this, baseKey) || counter < (Integer) base) {
            // Example: today's stored steps are 500 and the counter reads 12000, so base = 11500
            // and the count stays 12000 - 11500 = 500. After a reboot the counter restarts at 30,
            // which is below 11500, so base = 30 - 500 = -470 and the count continues as 30 -
            // (-470) = 500.
            base = counter - StepUtil.getTodayStep(this);
            StepSharedPreferencesUtil.setParam(this, baseKey, base);
        }
        // Today's count is stored under the bare date string, next to its base key.
        StepSharedPreferencesUtil.setParam(this, today, counter - (Integer) base);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops sensor updates from reaching the service after it is destroyed.
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
