/*
 * Tracks the last accepted click per id on the uptime clock, which wall-clock changes do not move.
 */
package com.bririvio.app.utils.nodoubleclick;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击：同一id在间隔内再次点击返回true
 */
public class AntiShake {

    private static final long CLICK_DELAY_TIME = 1000L;
    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    /**
     * Example: check(v) at 5000 ms returns false. At 5600 it returns true and records nothing. At
     * 6100 it returns false, because blocked clicks do not restart the window.
     */
    public static boolean check(Object id) {
        long now = SystemClock.uptimeMillis();
        Long last = LAST_CLICKS.get(id);
        if (last != null && now - last < CLICK_DELAY_TIME) {
            return true;
        }
        LAST_CLICKS.put(id, now);
        return false;
    }
}
