/*
 * Robolectric tests for start-up: the welcome screen fetches a launch config through OkGo from a
 * local test server and either shows the agreement dialog or starts another screen, and the tests
 * record which. Other tests cover the agreement dialog's links, refusal and acceptance, a second
 * request when the screen returns to the foreground before an answer, and which fragment and tab
 * look the main screen shows per tab. Config time windows are built from the current minute of
 * day, so results do not depend on when the test runs.
 */
package com.bririvio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bririvio.app.app.App;
import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.service.StepService;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.ui.main.activity.WelcomeActivity;
import com.bririvio.app.ui.main.fragment.HomeFragment;
import com.bririvio.app.ui.main.fragment.JianshenkuFragment;
import com.bririvio.app.ui.main.fragment.YinshiFragment;
import com.bririvio.app.ui.main.fragment.YundongFragment;
import com.bririvio.app.web.MyWebviewActivity;
import com.lzy.okgo.OkGo;

import localserver.LaunchConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Placed in every config; tests expect it as the url extra or the data of the started intent.
     */
    private static final String PAGE = "https://example.com/p";

    /**
     * Latest welcome screen started by launch, kept so agreement tests can check it finishes.
     */
    private WelcomeActivity welcome;

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Minute of the day now, 0..1437: in the last two minutes of a day it waits for the next day. */
    private static int minuteOfDay() throws InterruptedException {
        Calendar c = Calendar.getInstance();
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (m < 1438) return m;
        Thread.sleep((1440 - m) * 60000L - c.get(Calendar.SECOND) * 1000L + 2000);
        return minuteOfDay();
    }

    /**
     * Minutes become HH:mm, so cfg("1", 545, 547) gives start_time "09:05" and end_time "09:07"; a
     * negative start leaves both time fields out.
     */
    private static String cfg(String show, int start, int end) {
        return "{\"is_show\":\"" + show + "\",\"web_url\":\"" + PAGE + "\""
                + (start < 0 ? "" : String.format(",\"start_time\":\"%02d:%02d\",\"end_time\":\"%02d:%02d\"",
                start / 60, start % 60, end / 60, end % 60)) + "}";
    }

    /** Starts WelcomeActivity with the server answering json (null: no server) and says where the app went. */
    private String launch(String json) throws Exception {
        // With null json the server gets an empty body and is stopped before the screen starts, so
        // the config request fails.
        LaunchConfigServer server = new LaunchConfigServer(json == null ? "" : json);
        // OkGo's shared client is swapped on each launch so requests go to this server.
        OkGo.getInstance().setOkHttpClient(server.client());
        if (json == null) server.stop();
        // Counted beforehand so "dialog" means a dialog appeared during this launch.
        int dialogs = ShadowDialog.getShownDialogs().size();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 × 50 ms = 5 s and stops at the first started activity or the first new
        // dialog.
        for (int i = 0; i < 100 && next == null && ShadowDialog.getShownDialogs().size() == dialogs; i++) {
            TestSupport.waitMs(50);
            next = app().getNextStartedActivity();
        }
        if (json != null) server.stop();
        if (next == null) return ShadowDialog.getShownDialogs().size() > dialogs ? "dialog" : "nothing";
        // An implicit intent with no component is reported as action and data; an explicit one as
        // its class name with the package stripped by the regex, plus the url extra.
        return next.getComponent() == null ? next.getAction() + " " + next.getDataString()
                : next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("url");
    }

    @Test
    public void launchConfigBranches() throws Exception {
        int t = minuteOfDay();
        // A failed request and is_show "0" both end in the dialog.
        assertEquals("dialog", launch(null));
        assertEquals("dialog", launch(cfg("0", -1, 0)));
        // A window starting two minutes from now does not include now, so the dialog shows.
        assertEquals("dialog", launch(cfg("1", t + 2, 1439)));
        assertEquals("Mh5webActivity " + PAGE, launch(cfg("1", t, t + 2)));
        // is_show "2" opens the page through an ACTION_VIEW intent instead of the in-app web
        // screen.
        assertEquals(Intent.ACTION_VIEW + " " + PAGE, launch(cfg("2", -1, 0)));
        // A window whose end is before its start wraps past midnight. Example: at t = 600 it runs
        // from 10:00 to 09:00 the next day and includes now; before 01:00 the 23:00 to t + 2
        // window is used instead.
        assertEquals("Mh5webActivity " + PAGE, launch(t >= 60 ? cfg("1", t, t - 60) : cfg("1", 23 * 60, t + 2)));
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static MyWebviewActivity openWeb(String url, String title) {
        MyWebviewActivity web = TestSupport.openNext(MyWebviewActivity.class);
        assertEquals(url, web.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        return web;
    }

    @Test
    public void agreementDialogBackPagesAndRefusal() throws Exception {
        assertEquals("dialog", launch(null));
        Dialog d = ShadowDialog.getLatestDialog();
        // A full back key press followed by idling leaves the dialog open.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isShowing());
        // Each link opens the web screen with its url and title while the dialog stays up.
        tap(d, R.id.tv_xieyi);
        MyWebviewActivity web = openWeb("file:///android_asset/Agreement.html", "用户协议");
        tap(d, R.id.tv_yinsi);
        openWeb("https://txt.fyi/-/YOUR_PRIVACY_POLICY_ID/", "隐私政策");
        assertTrue(d.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Refusing finishes both screens, marks the process as killed and leaves the agreement
        // flag false.
        tap(d, R.id.tv_no);
        assertTrue(welcome.isFinishing() && web.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(App.getAppComponent().preferencesHelper().getIsAccepAgreement());
    }

    @Test
    public void acceptanceOpensMainAndSecondStartSkipsDialog() throws Exception {
        assertEquals("dialog", launch(null));
        Dialog d = ShadowDialog.getLatestDialog();
        // Accepting closes the dialog, stores the flag, inserts a default user row and starts the
        // step service.
        tap(d, R.id.tv_yes);
        assertFalse(d.isShowing());
        assertTrue(App.getAppComponent().preferencesHelper().getIsAccepAgreement());
        RealmHelper realm = App.getAppComponent().realmHelper();
        assertEquals("123456", realm.getUserInfoByMobile("18888888888").getPassword());
        assertEquals(StepService.class.getName(), app().getNextStartedService().getComponent().getClassName());
        // The main screen is started after 400 ms and before 550 ms, and only then does the
        // welcome screen finish.
        TestSupport.waitMs(400);
        assertNull(app().peekNextStartedActivity());
        assertFalse(welcome.isFinishing());
        TestSupport.waitMs(150);
        TestSupport.openNext(MainActivity.class);
        assertTrue(welcome.isFinishing());

        // Second start with the user rows removed: the stored flag skips the dialog, so the count
        // stays 1, main opens with no url extra, and the default row is inserted again.
        realm.deleteUserInfoResponBean();
        assertEquals("MainActivity null", launch(cfg("0", -1, 0)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("123456", realm.getUserInfoByMobile("18888888888").getPassword());

        // When the token belongs to another stored user, start-up still reaches main and does not
        // insert the default row.
        realm.deleteUserInfoResponBean();
        UserInfoResponBean other = new UserInfoResponBean();
        other.setMobile("13900000000");
        other.setPassword("654321");
        realm.insertUserInfoResponBean(other);
        App.getAppComponent().preferencesHelper().setToken("13900000000");
        assertEquals("MainActivity null", launch(null));
        assertNull(realm.getUserInfoByMobile("18888888888"));
    }

    @Test
    public void backgroundBeforeFirstAnswerAsksAgainOnForeground() throws Exception {
        // The interceptor counts requests and holds each one until the latch opens, for at most 5
        // s, so the first request is still pending when the screen goes to the background.
        LaunchConfigServer server = new LaunchConfigServer(cfg("0", -1, 0));
        AtomicInteger calls = new AtomicInteger();
        CountDownLatch answer = new CountDownLatch(1);
        OkGo.getInstance().setOkHttpClient(server.client().newBuilder().addInterceptor(chain -> {
            calls.incrementAndGet();
            try {
                answer.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // A background and foreground cycle while the first request has no answer yet.
        c.pause().stop().restart().start().resume();
        answer.countDown();
        TestSupport.waitMs(500);
        // Two calls: coming back to the foreground without an answer sent the request again.
        assertEquals(2, calls.get());
        // Once an answer arrived, a further cycle sends no new request.
        c.pause().stop().restart().start().resume();
        TestSupport.waitMs(300);
        server.stop();
        assertEquals(2, calls.get());
    }

    @Test
    public void tabsShowOneFragmentAndHomeRedrawsOnShow() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A step counter sensor is registered so the main screen's step code finds one.
        shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView steps = main.findViewById(R.id.tv_busbus);
        assertEquals("0", steps.getText().toString());
        // Writes 1234 under today's date key after the screen was built; the label shows it only
        // when the home tab is shown again.
        ctx.getSharedPreferences("step_shared_data", Context.MODE_PRIVATE).edit()
                .putInt(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 1234).commit();
        int[] tabs = {R.id.ll_main_tab_jianshen, R.id.ll_main_tab_mail, R.id.ll_main_tab_my, R.id.ll_main_tab_home};
        int[][] looks = {{R.id.iv_main_tab_jianshen, R.id.tv_main_tab_jianshen}, {R.id.iv_main_tab_mail, R.id.tv_main_tab_mail},
                {R.id.iv_main_tab_my, R.id.tv_main_tab_my}, {R.id.iv_main_tab_home, R.id.tv_main_tab_home}};
        Class<?>[] pages = {JianshenkuFragment.class, YinshiFragment.class, YundongFragment.class, HomeFragment.class};
        // For each tab exactly one BaseFragment is not hidden, the matching page, and only that
        // tab's icon and label are selected.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int shown = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof BaseFragment)) continue;
                assertEquals(f.getClass().getSimpleName(), pages[i].isInstance(f), !f.isHidden());
                shown += pages[i].isInstance(f) ? 1 : 0;
            }
            assertEquals(1, shown);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, main.findViewById(looks[j][0]).isSelected());
                assertEquals(i == j, main.findViewById(looks[j][1]).isSelected());
            }
            // The step label picks up the new count only on the home tab, index 3.
            assertEquals(i == 3 ? "1234" : "0", steps.getText().toString());
        }
    }
}
