/*
 * Drives the step service with a shadow step-counter sensor, then the home, goals and login
 * screens, and reads the results from views, toasts and stored preferences. Step counts are seeded
 * through StepSharedPreferencesUtil under the date key from day(), and the home screen turns that
 * count into its step, distance, calorie and shortfall figures. The main looper runs only when
 * idle() or a wait is called, so each click is wrapped in idles.
 */
package com.bririvio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.bririvio.app.app.App;
import com.bririvio.app.service.StepService;
import com.bririvio.app.service.StepSharedPreferencesUtil;
import com.bririvio.app.service.StepUtil;
import com.bririvio.app.ui.login.activity.LoginMainActivity;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.ui.main.activity.WelcomeActivity;
import com.bririvio.app.ui.my.activity.MyShentiInfoActivity;
import com.bririvio.app.ui.my.activity.PaobuActivity;
import com.bririvio.app.ui.my.activity.ZaoShuiActivity;
import com.bririvio.app.ui.my.activity.ZaoqiActivity;
import com.lzy.okgo.OkGo;

import localserver.LaunchConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StepsGoalsLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by addStepSensor; tests that skip it run with no step counter present, and
     * counter() needs it.
     */
    private Sensor sensor;

    /**
     * Gives the yyyy-MM-dd key for the day that holds millis; yesterday is now minus 86,400,000
     * ms.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Called before the service or screen is built, so that their lookup of a step counter finds
     * one.
     */
    private void addStepSensor() {
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(SensorManager.class)).addSensor(sensor);
    }

    /**
     * Sends one cumulative counter reading to every listener registered at that moment; readings
     * after a listener unregisters reach nothing.
     */
    private void counter(float value) {
        shadowOf((SensorManager) app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value}).build());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so pending work settles, and again afterwards so toasts, saves and activity
     * starts posted by the handler have run before any assertion.
     */
    private static void click(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void serviceCountsTodaysStepsFromTheCounter() {
        // The base_ and plain entries for yesterday (100 and 700) make today a new day for the
        // service.
        String yesterday = day(System.currentTimeMillis() - 86_400_000L);
        StepSharedPreferencesUtil.setParam(app, "base_" + yesterday, 100);
        StepSharedPreferencesUtil.setParam(app, yesterday, 700);
        addStepSensor();
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        // Creating the service must put it in the foreground with a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        counter(5000);
        // The 5000 reading only sets today's start, so the count is still 0.
        assertEquals("first reading of a new day", 0, StepUtil.getTodayStep(app));
        counter(5250);
        counter(5300);
        // 5300 − 5000 = 300 steps since the first reading of the day.
        assertEquals(300, StepUtil.getTodayStep(app));
        // A reading lower than the last, as after a reboot resets the counter, must not lower
        // today's total.
        counter(20);
        assertEquals("reboot keeps today's steps", 300, StepUtil.getTodayStep(app));
        counter(70);
        // Counting resumes from 20: 300 + (70 − 20) = 350.
        assertEquals(350, StepUtil.getTodayStep(app));
        // The total is also stored under today's date key, the same key the home screen reads.
        assertEquals(350, StepSharedPreferencesUtil.getParam(app, day(System.currentTimeMillis()), 0));

        // Once the service is destroyed its listener is gone, so the 1000 reading leaves the total
        // at 350.
        service.destroy();
        counter(1000);
        assertEquals(350, StepUtil.getTodayStep(app));
    }

    @Test
    public void homeShowsStepsDistanceKcalAndShortfallAndRedraws() {
        addStepSensor();
        // With 1234 steps and a bushu goal of 5000, the shortfall is 5000 − 1234 = 3766.
        StepSharedPreferencesUtil.setParam(app, day(System.currentTimeMillis()), 1234);
        prefs().edit().putInt("bushu", 5000).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1234", text(main, R.id.tv_busbus));
        assertEquals("1234", text(main, R.id.tv_cbushu));
        // The expected figures fit 0.0008 per step for distance and 0.05 per step for calories:
        // 1234 × 0.0008 = 0.9872 shows as 0.99 and 1234 × 0.05 = 61.70. At 7500 steps the same
        // factors give 6.00 and 375.00.
        assertEquals("0.99", text(main, R.id.tv_gongllishu));
        assertEquals("61.70", text(main, R.id.tv_kaluli));
        assertEquals("距离达成目标还差3766步", text(main, R.id.tv_dacheng));

        StepSharedPreferencesUtil.setParam(app, day(System.currentTimeMillis()), 7500);
        // The screen does not reread the stored count at once. It still shows the old value after
        // 7 s of app time and the new one by 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals("1234", text(main, R.id.tv_busbus));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("7500", text(main, R.id.tv_busbus));
        assertEquals("6.00", text(main, R.id.tv_gongllishu));
        assertEquals("375.00", text(main, R.id.tv_kaluli));
        // 7500 is past the 5000 goal, and the shortfall shows 0 rather than a negative number.
        assertEquals("距离达成目标还差0步", text(main, R.id.tv_dacheng));
    }

    @Test
    public void homeWithoutStepSensorToastsAndShowsZeros() {
        StepSharedPreferencesUtil.setParam(app, day(System.currentTimeMillis()), 1234);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("重新启动步数", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(main, R.id.tv_busbus));
        assertEquals("0", text(main, R.id.tv_cbushu));
        assertEquals("0.00", text(main, R.id.tv_gongllishu));
        assertEquals("0.00", text(main, R.id.tv_kaluli));
        assertEquals("距离达成目标还差6000步", text(main, R.id.tv_dacheng));
    }

    @Test
    public void goalsPlusMinusSaveAndHomeFollows() {
        // The three fields start at 6000, 1500 and 200, and each plus or minus button moves only
        // its own field by one.
        PaobuActivity p = Robolectric.buildActivity(PaobuActivity.class).setup().get();
        assertEquals("6000", text(p, R.id.et_sku_quantity_input));
        assertEquals("1500", text(p, R.id.et_sku_quantity_input_mi));
        assertEquals("200", text(p, R.id.et_sku_quantity_input_qk));
        click(p, R.id.btn_sku_quantity_plus);
        click(p, R.id.btn_sku_quantity_plus);
        click(p, R.id.btn_sku_quantity_minus);
        assertEquals("6001", text(p, R.id.et_sku_quantity_input));
        click(p, R.id.btn_sku_quantity_plus_mi);
        assertEquals("1501", text(p, R.id.et_sku_quantity_input_mi));
        click(p, R.id.btn_sku_quantity_minus_qk);
        assertEquals("199", text(p, R.id.et_sku_quantity_input_qk));

        ((TextView) p.findViewById(R.id.et_sku_quantity_input_qk)).setText("1");
        // Text set directly still drives the button state: the minus button is enabled at 1 and
        // disabled once a click brings the field to 0.
        assertTrue(p.findViewById(R.id.btn_sku_quantity_minus_qk).isEnabled());
        click(p, R.id.btn_sku_quantity_minus_qk);
        assertEquals("0", text(p, R.id.et_sku_quantity_input_qk));
        assertFalse(p.findViewById(R.id.btn_sku_quantity_minus_qk).isEnabled());
        ((TextView) p.findViewById(R.id.et_sku_quantity_input_mi)).setText("0");
        // Setting 0 as text alone disables the minus button, with no click.
        assertFalse(p.findViewById(R.id.btn_sku_quantity_minus_mi).isEnabled());
        ((TextView) p.findViewById(R.id.et_sku_quantity_input)).setText("4000");
        // Submit saves the fields as bushu, mi and qianka and finishes the screen. The saved 4000
        // goal then gives the home screen 4000 − 1000 = 3000.
        click(p, R.id.tv_submit);
        assertTrue(p.isFinishing());
        assertEquals(4000, prefs().getInt("bushu", -1));
        assertEquals(0, prefs().getInt("mi", -1));
        assertEquals(0, prefs().getInt("qianka", -1));

        addStepSensor();
        StepSharedPreferencesUtil.setParam(app, day(System.currentTimeMillis()), 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("距离达成目标还差3000步", text(main, R.id.tv_dacheng));
    }

    @Test
    public void homeButtonsNeedTokenAndDropQuickSecondTap() {
        // No token is stored yet, so each of the four buttons must open the login screen instead
        // of its own screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.iv_shenti_info, R.id.iv_zaoqi, R.id.iv_zaoshui, R.id.tv_dacheng};
        for (int id : buttons) {
            click(main, id);
            // openNext takes the intent off the queue, so each pass sees only its own start.
            TestSupport.openNext(LoginMainActivity.class);
        }
        // With a token set, each button opens the screen at the same index in screens.
        App.getAppComponent().preferencesHelper().setToken("18888888888");
        // Moves the app clock 1.1 s on, so the next tap is not taken as a quick repeat of the
        // last.
        SystemClock.sleep(1100);
        Class<?>[] screens = {MyShentiInfoActivity.class, ZaoqiActivity.class, ZaoShuiActivity.class,
                PaobuActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            TestSupport.openNext(screens[i].asSubclass(Activity.class));
        }
        SystemClock.sleep(1100);
        // Two taps with no time between them: only the first opens ZaoqiActivity, and the queue is
        // then empty.
        click(main, R.id.iv_zaoqi);
        click(main, R.id.iv_zaoqi);
        TestSupport.openNext(ZaoqiActivity.class);
        assertNull("quick second tap dropped", shadowOf(app).getNextStartedActivity());
        // After another 1.1 s, a single tap is accepted again.
        SystemClock.sleep(1100);
        click(main, R.id.iv_zaoqi);
        TestSupport.openNext(ZaoqiActivity.class);
    }

    @Test
    public void loginChecksFieldsAndDefaultUser() throws Exception {
        LaunchConfigServer server = new LaunchConfigServer("");
        OkGo.getInstance().setOkHttpClient(server.client());
        server.stop();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestSupport.waitMs(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        TestSupport.waitMs(600);

        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        TextView mobile = login.findViewById(R.id.et_mobile);
        TextView password = login.findViewById(R.id.et_password);
        // Fields are checked in order: an empty mobile number toasts first, then an empty
        // password.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("18888888888");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password for 18888888888 and the right password with another number get the same
        // error, keep the screen open and store no token.
        password.setText("654321");
        click(login, R.id.tv_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        mobile.setText("13900000000");
        password.setText("123456");
        click(login, R.id.tv_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", App.getAppComponent().preferencesHelper().getToken());

        // Only 18888888888 with 123456 logs in. The number becomes the stored token and the screen
        // finishes.
        mobile.setText("18888888888");
        click(login, R.id.tv_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18888888888", App.getAppComponent().preferencesHelper().getToken());
        assertTrue(login.isFinishing());
    }
}
