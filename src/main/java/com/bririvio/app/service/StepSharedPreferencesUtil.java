/*
 * Static helpers over the step_shared_data preferences file. setParam picks a typed put by the
 * value's runtime class, getParam picks a typed get by the default's class, and the rest remove,
 * clear, test or list keys. Writes go through apply(), so they reach memory at once and disk
 * later.
 */
package com.bririvio.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

//sharedPreference封装
public class StepSharedPreferencesUtil {
    public static final String FILE_NAME = "step_shared_data";

    //保存数据,可保存的数据:String,Integer,Boolean,Float,Long
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString text. For example, a Double 1.5 becomes the
            // String "1.5", so read it back with a String default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相应的方法获取值
     *
     * @param key           对应的key
     * @param defaultObject 默认对应的值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        try {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // Example: after setParam(ctx, "steps", 10), getParam(ctx, "steps", 0) returns Integer
            // 10.
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else {
                // A default of any other type, or null, returns null without reading.
                return null;
            }
        } catch (Exception e) {
            // If the stored type differs from the default's, for example a String read with an
            // Integer default, the ClassCastException lands here and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    //移除某个key值对应的值
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    //清除所有数据
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this file only; other preference files are untouched.
        editor.clear();
        editor.apply();
    }

    //查询某个key是否已经存在
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    //返回所有的键值对
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Values come back boxed in their stored types.
        return sp.getAll();
    }
}
