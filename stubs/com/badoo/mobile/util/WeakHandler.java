// Stand-in for Badoo's WeakHandler (com.badoo.mobile.util), not served on Maven Central: a main-looper Handler.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        // Always the main looper, unlike the library's handler, which uses the looper of the
        // thread that creates it.
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }
}
