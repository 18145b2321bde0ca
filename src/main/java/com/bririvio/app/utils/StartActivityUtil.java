/*
 * Builds an Intent for a target activity, lets extras be chained onto it, and starts it from the
 * stored context with an optional slide-in transition.
 */
package com.bririvio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class StartActivityUtil {

    private final Context mContext;
    private final Intent mIntent;

    public StartActivityUtil(Context context, Class<?> cls) {
        mContext = context;
        mIntent = new Intent(context, cls);
    }

    public StartActivityUtil putExtra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public StartActivityUtil putExtra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /**
     * @param anim 是否播放切换动画
     */
    public void startActivity(boolean anim) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the Application.
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
        // The transition must be set right after startActivity, and only an Activity has
        // overridePendingTransition.
        if (anim && mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }
}
