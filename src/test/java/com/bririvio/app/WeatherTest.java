/*
 * Checks the home screen's weather tab and the background update service against a local server,
 * which serve() makes the HTTP proxy so that the app's requests reach it. Answers come from a JSON
 * file keyed by city id. record() reads the entry a test expects the app to cache under the
 * weather preference. Each screen opened by openWeatherTab is kept and torn down after the test,
 * together with the server and the proxy properties.
 */
package com.bririvio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bririvio.app.service.AutoUpdateService;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localserver.WeatherServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Top-level keys are city ids such as SH and BJ, and each value is one city's whole weather
     * record.
     */
    private static final File DATA = new File("stubs/localserver/weather.json");
    /**
     * SH is the city fetched on first open; BJ is chosen from the drawer or seeded into the cache.
     */
    private static final String SH = "CN101020100", BJ = "CN101010100";
    /**
     * Holds every controller from openWeatherTab, so tearDown can pause, stop and destroy them and
     * no screen outlives its test.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    private WeatherServer server;

    /**
     * Destroys the screens before stopping the server, then clears the proxy properties so later
     * tests do not route through a stopped server.
     */
    @After
    public void tearDown() throws Exception {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
        if (server != null) server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Overwrites the server field, so tearDown stops only the last server started.
     */
    private void serve(File data) throws Exception {
        server = new WeatherServer(data, new File("stubs/localserver/bing_pic.png"));
        server.useAsProxy();
    }

    /**
     * Rereads the file on each call, so every caller gets its own object and may change it, as the
     * auto-update test does.
     */
    private static JsonObject record(String id) throws Exception {
        String all = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(all).getAsJsonObject().getAsJsonObject(id);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Comparing this with record() checks that the app caches the record exactly as served.
     */
    private static JsonObject cached() {
        return JsonParser.parseString(prefs().getString("weather", null)).getAsJsonObject();
    }

    /**
     * The click switches to the weather tab, and the 1500 ms wait lets the weather answer and the
     * picture address arrive before any assertion.
     */
    private MainActivity openWeatherTab() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(c);
        c.get().findViewById(R.id.ll_main_tab_jianshen).performClick();
        TestSupport.waitMs(1500);
        return c.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Needs a laid-out decor view, since createBitmap rejects a zero width or height.
     */
    private static void waitDrawing(MainActivity main, int ms) throws Exception {
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (; ms > 0; ms -= 50) {
            TestSupport.waitMs(50);
            decor.draw(canvas); // drawing runs the drawer's slide
        }
    }

    @Test
    public void firstOpenFetchesShowsCachesAndStartsUpdates() throws Exception {
        serve(DATA);
        MainActivity main = openWeatherTab();
        View root = main.getWindow().getDecorView();
        // The layout is made visible only after a good answer; the failure cases below keep it
        // INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.weather_layout).getVisibility());
        assertEquals("上海", text(root, R.id.main_title_city));
        assertEquals("08:00", text(root, R.id.main_title_update_time));
        assertEquals("12℃", text(root, R.id.now_degree_text));
        assertEquals("多云", text(root, R.id.now_weather_info_text));
        android.view.ViewGroup rows = main.findViewById(R.id.forecast_layout);
        // The served SH record has three forecast days, and row 1 is the second of them.
        assertEquals(3, rows.getChildCount());
        View row = rows.getChildAt(1);
        assertEquals("2026-12-14", text(row, R.id.forecast_item_date_text));
        assertEquals("小雨", text(row, R.id.forecast_item_info_text));
        assertEquals("12", text(row, R.id.forecast_item_max_text));
        assertEquals("7", text(row, R.id.forecast_item_min_text));
        assertEquals("62", text(root, R.id.aqi_info_text));
        assertEquals("41", text(root, R.id.aqi_pm25_text));
        assertEquals("舒适度：白天较舒适", text(root, R.id.suggestion_comfort_text));
        assertEquals("洗车指数：适宜洗车", text(root, R.id.suggestion_car_wash_text));
        assertEquals("运动建议：适宜户外运动", text(root, R.id.suggestion_sport_text));
        // Besides showing the record, the app caches it and the picture address and starts
        // AutoUpdateService.
        assertEquals(record(SH), cached());
        assertEquals("http://weather-api.example/bing_pic.png", prefs().getString("bing_daily_pic", null));
        assertEquals(AutoUpdateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void failureOrNonOkAnswerToastsAndCachesNothing() throws Exception {
        serve(DATA);
        server.stop(); // proxy points at a closed port
        MainActivity main = openWeatherTab();
        // A refused connection brings the failure toast, keeps the layout hidden and writes no
        // cache.
        assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.weather_layout).getVisibility());
        assertNull(prefs().getString("weather", null));

        // Reset so that the next check sees only the second screen's toast.
        ShadowToast.reset();
        File data = File.createTempFile("weather", ".json");
        data.deleteOnExit();
        // The file holds only the BJ entry, wrapped in an object under its id.
        Files.write(data.toPath(), ("{\"" + BJ + "\":" + record(BJ) + "}").getBytes(StandardCharsets.UTF_8));
        serve(data); // no record for the first request's city: status "unknown city"
        main = openWeatherTab();
        assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.weather_layout).getVisibility());
        assertNull(prefs().getString("weather", null));
    }

    @Test
    public void answersAfterLeavingAreDropped() throws Exception {
        serve(DATA);
        // Collects exceptions from any thread instead of letting them end the run; finally
        // restores the previous handler.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            c.get().findViewById(R.id.ll_main_tab_jianshen).performClick();
            c.pause().stop().destroy(); // left before the weather and the picture arrive
            TestSupport.waitMs(1500);
            // An empty list means no answer that arrived after destroy failed on the departed
            // screen.
            assertEquals("[]", crashes.toString());
            // The picture address is still saved after the screen is gone.
            assertEquals("http://weather-api.example/bing_pic.png", prefs().getString("bing_daily_pic", null));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void cachedWeatherShowsWithoutNetwork() throws Exception {
        // With BJ already cached, the tab shows it at once and sends no weather request, so no
        // failure toast appears even with no server.
        prefs().edit().putString("weather", record(BJ).toString()).commit();
        MainActivity main = openWeatherTab(); // no server: any weather request would toast
        assertFalse(ShadowToast.showedToast("获取天气信息失败"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.weather_layout).getVisibility());
        assertEquals("北京", text(main.getWindow().getDecorView(), R.id.main_title_city));
        assertEquals("3℃", text(main.getWindow().getDecorView(), R.id.now_degree_text));
    }

    @Test
    public void choosingCityInDrawerShowsThatCity() throws Exception {
        serve(DATA);
        MainActivity main = openWeatherTab();
        assertEquals("上海", text(main.getWindow().getDecorView(), R.id.main_title_city));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.main_title_nav_button).performClick();
        waitDrawing(main, 500);
        assertTrue("drawer opens", drawer.isDrawerVisible(GravityCompat.START));
        ListView list = main.findViewById(R.id.city_list);
        int pos = 0;
        while (!"北京".equals(list.getItemAtPosition(pos))) pos++;
        // Passes the row view, position and id as a real tap would. The 1500 ms of drawing after
        // it covers both the fetch and the drawer's closing slide.
        list.performItemClick(list.getChildAt(pos), pos, list.getItemIdAtPosition(pos));
        waitDrawing(main, 1500);
        assertEquals("北京", text(main.getWindow().getDecorView(), R.id.main_title_city));
        // Choosing a city fetches its record and caches it in place of SH.
        assertEquals(record(BJ), cached());
        assertFalse("drawer closes", drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void autoUpdateServiceRefreshesCacheAndReschedules() throws Exception {
        serve(DATA);
        JsonObject old = record(SH);
        // Setting now.tmp to 99 marks the cached copy, so the check below shows whether the
        // service replaced it with the served record.
        old.getAsJsonObject("now").addProperty("tmp", "99");
        prefs().edit().putString("weather", old.toString()).commit();
        // Read before the service runs. The alarm time checked below equals now plus 28,800,000 ms
        // (8 h) only if the alarm is set before waitMs moves the clock.
        long now = SystemClock.elapsedRealtime();
        // startCommand(0, 1) delivers one start with flags 0 and start id 1.
        Robolectric.buildService(AutoUpdateService.class).create().startCommand(0, 1);
        TestSupport.waitMs(1000);
        assertEquals(record(SH), cached());
        assertEquals("http://weather-api.example/bing_pic.png", prefs().getString("bing_daily_pic", null));
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull("next run scheduled", alarm);
        // The next run is an elapsed-realtime wakeup alarm whose PendingIntent targets
        // AutoUpdateService again.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(now + 8 * 3600_000L, alarm.getTriggerAtMs());
        assertEquals(AutoUpdateService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
