/*
 * Counts started activities across the whole application to tell when the app moves between
 * foreground and background, and notifies registered listeners on each transition. get registers
 * one shared instance with the Application, and replaces it when called with a different
 * Application. Only onActivityStarted and onActivityStopped move the counter; the other lifecycle
 * callbacks do nothing. The first start after launch does not fire onBecameForeground, because
 * mBackground starts false and becomes true only after the counter has dropped to zero.
 */
package com.bririvio.app.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用前后台切换：没有页面在前台时为后台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks instance;
    private final Application mApplication;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the iteration.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Number of activities between onStart and onStop. Two stacked visible activities give 2.
     * Switching from one activity to another goes 1→2→1, because the new one starts before the old
     * one stops, so no background event fires.
     */
    private int mStarted;
    private boolean mBackground;

    private ForegroundCallbacks(Application application) {
        mApplication = application;
    }

    public static ForegroundCallbacks get(Context context) {
        Application application = (Application) context.getApplicationContext();
        // A new instance is made only when none exists or the application differs.
        if (instance == null || instance.mApplication != application) {
            instance = new ForegroundCallbacks(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so the event fires only on the step from 0 to 1,
        // and only if a background event came first.
        if (mStarted++ == 0 && mBackground) {
            mBackground = false;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement, so the event fires when the last started activity stops, e.g. the count
        // going from 1 to 0.
        if (--mStarted == 0) {
            mBackground = true;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
