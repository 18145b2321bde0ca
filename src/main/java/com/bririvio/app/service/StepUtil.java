/*
 * Answers two questions for the step feature: whether the device has a step-counter sensor, and
 * how many steps are stored under today's date key.
 */
package com.bririvio.app.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class StepUtil {

    static final String DATE_PATTERN = "yyyy-MM-dd";

    //是否有计步传感器
    public static boolean isSupportStep(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    //今日步数，没有记录时为0
    public static int getTodayStep(Context context) {
        // The key is today's date formatted with DATE_PATTERN, and 0 is passed as the default when
        // nothing is stored for it.
        Object step = StepSharedPreferencesUtil.getParam(context, StepDateUtils.getCurrentDate(DATE_PATTERN), 0);
        return step == null ? 0 : (Integer) step;
    }
}
