/*
 * Sets up the application when the process starts: it initialises Realm, builds the single
 * AppComponent graph and registers the foreground tracker. It then keeps a list of live activities
 * so they can be checked, finished together or torn down with the process. Activities add and
 * remove themselves through addActivity and removeActivity. Both static getters return null until
 * onCreate has run.
 */
package com.bririvio.app.app;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.bririvio.app.di.AppComponent;
import com.bririvio.app.di.AppModule;
import com.bririvio.app.di.DaggerAppComponent;
import com.bririvio.app.di.HttpModule;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;
    /**
     * Holds activities in registration order, which isOnlyActivity relies on when one entry
     * remains.
     */
    private final List<Activity> allActivities = new ArrayList<>();

    public static synchronized App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Realm is set up before anything can ask the component for RealmHelper, whose constructor
        // opens the default Realm.
        Realm.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule())
                .httpModule(new HttpModule())
                .build();
        // Called only for its side effect of registering the lifecycle callbacks with this
        // Application; the returned instance is not kept.
        ForegroundCallbacks.get(this);
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    //是否只剩这一个页面（如退出登录后的登录页）
    public boolean isOnlyActivity(Activity act) {
        return allActivities.size() == 1 && allActivities.get(0) == act;
    }

    //关闭所有打开的页面
    public void finishActivity() {
        // Iterates over a copy so that removals from the live list while finishing cannot disturb
        // the loop.
        for (Activity act : new ArrayList<>(allActivities)) {
            act.finish();
        }
        // Cleared at once because each activity's onDestroy runs later; its removeActivity call
        // then finds nothing to remove.
        allActivities.clear();
    }

    //退出应用
    public void exitApp() {
        finishActivity();
        // Ends the process immediately after the finish requests are issued.
        Process.killProcess(Process.myPid());
    }
}
