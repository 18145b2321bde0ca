/*
 * Robolectric tests that drive the check-in, sleep, diet, exercise and body-data screens and two
 * list adapters, checking what they show, which toasts they raise and what they store through the
 * app's preferences helper. Before each test a fixed token is stored, and the check-in keys are
 * that token plus a suffix, so every screen built in a test reads and writes state for the same
 * user. Time is moved forward by idling the paused main looper by fixed amounts, so an assertion
 * placed between two idle calls pins down when delayed work runs. Lists are laid out at a large
 * fixed size, so each item gets a bound row that can be counted and read.
 */
package com.bririvio.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvio.app.app.App;
import com.bririvio.app.model.bean.local.DuanlianBean;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.ui.main.adapter.JianshenVideoAdapter;
import com.bririvio.app.ui.main.adapter.JianshenkuAdapter;
import com.bririvio.app.ui.my.activity.DakajiluActivity;
import com.bririvio.app.ui.my.activity.MyShentiInfoActivity;
import com.bririvio.app.ui.my.activity.ZaoShuiActivity;
import com.bririvio.app.ui.my.activity.ZaoqiActivity;
import com.bririvio.app.utils.MyJzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CheckinsTest {
    /**
     * Stored as the token before each test; the check-in flag and time keys are built by appending
     * "sign" and "signdata" to it.
     */
    private static final String TOKEN = "18888888888";
    private ImplPreferencesHelper prefs;

    @Before
    public void login() {
        // Fetched from the app component and written before any activity is built, so screens
        // created later in the test find this token.
        prefs = App.getAppComponent().preferencesHelper();
        prefs.setToken(TOKEN);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything posted for that span, so
        // delayed tasks run only inside these calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        // Fails the test with a ClassCastException or NullPointerException if the id is not a
        // TextView in this tree.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int resId(ImageView v) {
        // Compares images by the resource id the drawable was created from instead of by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A RecyclerView only creates rows for the space it is given; an exact 1080 by 20000 px
        // size is enough for every row of the short lists here, so getChildCount equals the item
        // count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout after measure is what actually creates and attaches the child rows.
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static RecyclerView listIn(Activity a) {
        return laidOut(a.findViewById(R.id.recyclerView));
    }

    @Test
    public void earlyRiseStoresCheckinOnceAndListsIt() {
        // The record list starts empty, so the single row checked at the end can only come from
        // this test's check-in.
        assertEquals(0, listIn(Robolectric.buildActivity(DakajiluActivity.class).setup().get()).getChildCount());
        ZaoqiActivity a = Robolectric.buildActivity(ZaoqiActivity.class).setup().get();
        // The four digit views must read as a valid 24-hour HHMM, for example "0630": hours 00 to
        // 23, minutes 00 to 59.
        String digits = text(a, R.id.tv_time01) + text(a, R.id.tv_time02) + text(a, R.id.tv_time03) + text(a, R.id.tv_time04);
        assertTrue(digits, digits.matches("([01]\\d|2[0-3])[0-5]\\d"));
        assertEquals("起床打卡", text(a, R.id.tv_submit));
        a.findViewById(R.id.tv_submit).performClick();
        // The click shows a loading dialog; the check-in is stored only after a delay.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The flag is still unset at 700 ms and set with the dialog closed at 800 ms, so the
        // delayed save runs between those two points.
        idle(700);
        assertFalse(prefs.getSign(TOKEN + "sign"));
        idle(100);
        assertFalse(loading.isShowing());
        assertTrue(prefs.getSign(TOKEN + "sign"));
        String time = prefs.getSignData(TOKEN + "signdata");
        // The stored check-in time has the form HH:mm:ss.
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("打卡成功!", toast());
        assertEquals("已打卡", text(a, R.id.tv_submit));

        // Second click after a check-in: the toast count is saved and the stored time overwritten
        // with a known value, so the asserts below show the click creates no dialog, no toast and
        // no new time.
        int toasts = ShadowToast.shownToastCount();
        prefs.setSignData(TOKEN + "signdata", "06:30:00");
        a.findViewById(R.id.tv_submit).performClick();
        idle(1000);
        // assertSame proves the latest dialog is still the first one, so no new loading dialog was
        // created.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("06:30:00", prefs.getSignData(TOKEN + "signdata"));

        // A new screen reads the stored flag back and shows the checked-in label again.
        a = Robolectric.buildActivity(ZaoqiActivity.class).setup().get();
        assertEquals("已打卡", text(a, R.id.tv_submit));
        a.findViewById(R.id.tv_dakajilu).performClick();
        // The record button opens the record screen, whose one row shows the overwritten time, so
        // the list reads the same stored value.
        RecyclerView rv = listIn(TestSupport.openNext(DakajiluActivity.class));
        assertEquals(1, rv.getChildCount());
        assertEquals("06:30:00", text(rv.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void sleepTooShortThenFullCountdown() {
        ZaoShuiActivity a = Robolectric.buildActivity(ZaoShuiActivity.class).setup().get();
        TextView submit = a.findViewById(R.id.tv_submit);
        assertEquals("开始睡眠", submit.getText().toString());
        // Taken before the click, so together with the time after it this bounds the stored sleep
        // start.
        long before = System.currentTimeMillis();
        submit.performClick();
        assertTrue(prefs.getIsShuimian());
        assertTrue(prefs.getShuimTime() >= before && prefs.getShuimTime() <= System.currentTimeMillis());
        assertEquals("长按结束睡眠", submit.getText().toString());
        // A long press right after starting counts as too short: the sleep state is cleared and
        // the label goes back to the start text.
        submit.performLongClick();
        assertEquals("结束睡眠时间过短", toast());
        assertEquals("开始睡眠", submit.getText().toString());
        assertFalse(prefs.getIsShuimian());

        // Runs tasks already due on the looper before sleep is started again.
        idle(0);
        submit.performClick();
        // A fresh screen must pick up the running sleep from the preferences and show the
        // long-press label.
        a = Robolectric.buildActivity(ZaoShuiActivity.class).setup().get();
        submit = a.findViewById(R.id.tv_submit);
        assertEquals("长按结束睡眠", submit.getText().toString());
        // Moves the stored start six minutes back, long enough for the long press to pass the
        // duration check.
        prefs.setShuimTime(System.currentTimeMillis() - 6 * 60 * 1000L);
        submit.performLongClick();
        // The countdown is one toast per second; during each step the label and the sleep flag
        // stay unchanged.
        for (String step : new String[]{"起床倒计时3", "起床倒计时2", "起床倒计时1"}) {
            assertEquals(step, toast());
            assertEquals("长按结束睡眠", submit.getText().toString());
            assertTrue(prefs.getIsShuimian());
            idle(1000);
        }
        // After the third second the final toast shows and the sleep state ends.
        assertEquals("开始起床", toast());
        assertEquals("开始睡眠", submit.getText().toString());
        assertFalse(prefs.getIsShuimian());
    }

    /**
     * Opens the main screen, clicks a tab, idles 100 ms so the fragment switch runs, and returns
     * the laid-out list of the first visible fragment that has one; fails when no visible fragment
     * has a list.
     */
    private static RecyclerView tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        idle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments stay in the manager, so only a visible one counts.
            if (f.isVisible() && f.getView().findViewById(R.id.recyclerView) != null) {
                return laidOut(f.getView().findViewById(R.id.recyclerView));
            }
        }
        throw new AssertionError("no list shown");
    }

    @Test
    public void dietTabShowsThreeMeals() {
        // The three rows must be the breakfast, lunch and dinner titles in that order, each with a
        // subtitle.
        RecyclerView rv = tab(R.id.ll_main_tab_mail);
        assertEquals(3, rv.getChildCount());
        String[] meals = {"早餐", "午餐", "晚餐"};
        for (int i = 0; i < 3; i++) {
            assertEquals(meals[i], text(rv.getChildAt(i), R.id.tv_title));
            assertFalse(text(rv.getChildAt(i), R.id.tv_subtitle).isEmpty());
        }
        assertTrue(text(rv.getChildAt(0), R.id.tv_subtitle).startsWith("2个煮的蛋白"));
    }

    @Test
    public void exerciseTabChecksInOnce() {
        // By the asserts below the stored string lists checked row indexes: "2" marks row 2, and
        // checking row 0 turns it into "20".
        prefs.setYundong("2");
        RecyclerView rv = tab(R.id.ll_main_tab_my);
        assertEquals(7, rv.getChildCount());
        for (int i = 0; i < 7; i++) {
            View row = rv.getChildAt(i);
            assertFalse(text(row, R.id.tv_title).isEmpty());
            assertFalse(text(row, R.id.tv_content).isEmpty());
            // Row 2 shows the checked icon and every other row the unchecked one.
            assertEquals(i == 2 ? R.mipmap.xfi : R.mipmap.kyt, resId(row.findViewById(R.id.daka)));
        }
        assertEquals("练太极", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals(R.mipmap.yundong1, resId(rv.getChildAt(0).findViewById(R.id.image)));

        ImageView daka = rv.getChildAt(0).findViewById(R.id.daka);
        // Clicking row 0 swaps its icon at once and appends its index to the stored string.
        daka.performClick();
        assertEquals(R.mipmap.xfi, resId(daka));
        assertEquals("20", prefs.getYundong());
        int toasts = ShadowToast.shownToastCount();
        // More than a second later, a second click on the same row shows exactly one toast and
        // leaves the stored string as it was.
        idle(1100);
        daka.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("已打卡", toast());
        assertEquals("20", prefs.getYundong());
    }

    @Test
    public void bodyDataSavedAndRestored() {
        MyShentiInfoActivity a = Robolectric.buildActivity(MyShentiInfoActivity.class).setup().get();
        ((RadioButton) a.findViewById(R.id.radia2)).setChecked(true);
        ((EditText) a.findViewById(R.id.tv_age)).setText("30");
        ((EditText) a.findViewById(R.id.tv_shengao)).setText("170");
        ((EditText) a.findViewById(R.id.tv_tizhong)).setText("60");
        // Saving shows a dialog: still open with no toast at 550 ms, closed with the success toast
        // at 600 ms, so the delayed save runs between them.
        a.findViewById(R.id.tv_submit).performClick();
        idle(550);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getTextOfLatestToast returns null, so no toast was shown before 550 ms in this test.
        assertNull(toast());
        idle(50);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功", toast());

        // A new screen restores the selected radio and the three fields from the preferences.
        a = Robolectric.buildActivity(MyShentiInfoActivity.class).setup().get();
        assertTrue(((RadioButton) a.findViewById(R.id.radia2)).isChecked());
        assertEquals("30", text(a, R.id.tv_age));
        assertEquals("170", text(a, R.id.tv_shengao));
        assertEquals("60", text(a, R.id.tv_tizhong));
        ((EditText) a.findViewById(R.id.tv_age)).setText("");
        ((EditText) a.findViewById(R.id.tv_tizhong)).setText("65");
        a.findViewById(R.id.tv_submit).performClick();
        idle(600);
        assertEquals("30", prefs.getAge());
        assertEquals("65", prefs.getTizhong());
        // The second radio button maps to a stored sex of 2.
        assertEquals(2, prefs.getSex());
    }

    private static RecyclerView listWith(RecyclerView.Adapter<?> adapter) {
        // A plain activity hosts the list so the adapters can be tested outside the app's own
        // screens.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        return laidOut(rv);
    }

    @Test
    public void unusedAdaptersBindRows() throws Exception {
        // The adapters are built straight from their row layouts and fed two beans each.
        JianshenkuAdapter ku = new JianshenkuAdapter(R.layout.adapter_jianshenku);
        LunboResponBean b1 = new LunboResponBean(""), b2 = new LunboResponBean("");
        b1.setTitle("深蹲");
        b1.setUrl(R.mipmap.yundong1);
        b2.setUrl(R.mipmap.yundong2);
        ku.setNewData(Arrays.asList(b1, b2));
        RecyclerView rv = listWith(ku);
        assertEquals(2, rv.getChildCount());
        assertEquals("深蹲", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals(R.mipmap.yundong2, resId(rv.getChildAt(1).findViewById(R.id.image)));

        JianshenVideoAdapter video = new JianshenVideoAdapter(R.layout.adapter_jianshen_video);
        DuanlianBean v1 = new DuanlianBean(), v2 = new DuanlianBean();
        v1.setTitle("热身");
        v2.setTitle("拉伸");
        v2.setVideoPath("file:///sdcard/stretch.mp4");
        // The cover is a real image file under the source resources, so the image loader has
        // something to decode.
        v2.setCoverImg(new File("src/main/res/mipmap-xhdpi/jxm.png").getAbsolutePath());
        video.setNewData(Arrays.asList(v1, v2));
        rv = listWith(video);
        assertEquals(2, rv.getChildCount());
        MyJzvdStd player = rv.getChildAt(1).findViewById(R.id.jz_video);
        assertEquals("拉伸", player.titleTextView.getText().toString());
        // Right after binding the poster is still empty because it loads off the main thread; the
        // loop waits at most 50 × 100 ms for it.
        assertNull(player.posterImageView.getDrawable());
        for (int i = 0; i < 50 && player.posterImageView.getDrawable() == null; i++) TestSupport.waitMs(100);
        // The second row's player is bound to its video path.
        assertEquals("file:///sdcard/stretch.mp4", player.jzDataSource.getCurrentUrl());
        assertNotNull(player.posterImageView.getDrawable());
        // The first row has no cover, so its poster stays empty.
        assertNull(((MyJzvdStd) rv.getChildAt(0).findViewById(R.id.jz_video)).posterImageView.getDrawable());
    }
}
