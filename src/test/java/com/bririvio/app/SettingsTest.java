/*
 * Robolectric tests for the settings area: profile labels and avatar, editing nickname and wx
 * through the info screen, avatar picking, logout, account deletion, the Realm-backed user store
 * and the rule and message pages. Before each test a user with a fixed mobile and password is
 * written to Realm and that mobile is stored as the token, so the screens read this user. Popups
 * from the BasePopup library are found through the window manager's view list, and views inside
 * them by a manual tree search.
 */
package com.bririvio.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvio.app.app.App;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.ui.login.activity.LoginMainActivity;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.ui.main.activity.MyRuleActivity;
import com.bririvio.app.ui.my.activity.MyInfoSettingActivity;
import com.bririvio.app.ui.my.activity.RuleActivity;
import com.bririvio.app.ui.my.activity.SettingActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.realm.Realm;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String MOBILE = "18888888888", OTHER = "13900000000";
    /**
     * Path relative to the working directory; used as a real image file for avatar loading and as
     * the picked media.
     */
    private static final String PNG = new File("stubs/localserver/bing_pic.png").getAbsolutePath();

    @Before
    public void logIn() {
        UserInfoResponBean u = new UserInfoResponBean();
        u.setMobile(MOBILE);
        u.setPassword("123456");
        // The same insert call is used later to store a changed record, and the asserts expect the
        // change to be read back.
        App.getAppComponent().realmHelper().insertUserInfoResponBean(u);
        App.getAppComponent().preferencesHelper().setToken(MOBILE);
    }

    // findViewById skips the popup window root that BasePopup nests in its decor view
    private static View find(Object o, int id) {
        // Depth-first search from the decor view or the given view; returns the first match in
        // pre-order, or null when none is found.
        View v = o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    private static String text(Object o, int id) {
        return ((TextView) find(o, id)).getText().toString();
    }

    private static void click(Object o, int id) {
        find(o, id).performClick();
        // Idles so work the click posts to the main looper has run before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserInfoResponBean user() {
        return App.getAppComponent().realmHelper().getUserInfoByMobile(MOBILE);
    }

    private static String token() {
        return App.getAppComponent().preferencesHelper().getToken();
    }

    /** BasePopup's window when it is the top one shown, else null. */
    private static View popup() {
        // Reads the window manager's private view list by reflection; its last entry is the most
        // recently added window.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View top = views.get(views.size() - 1);
        // The class name prefix marks the popup library's window, and the isShown check makes a
        // dismissed popup give null.
        return top.getClass().getName().startsWith("razerdp.basepopup.") && top.isShown() ? top : null;
    }

    private static void logInAs(LoginMainActivity login) {
        ((EditText) find(login, R.id.et_mobile)).setText(MOBILE);
        ((EditText) find(login, R.id.et_password)).setText("123456");
        click(login, R.id.tv_login);
    }

    @Test
    public void resumeShowsRecordWithPlaceholdersVersionAndCache() throws Exception {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        // The fresh user has no nickname or wx, so placeholder labels show.
        assertEquals("无昵称", text(s, R.id.tv_nickname_lab));
        assertEquals("请设置", text(s, R.id.tv_settingwx_lab));
        assertEquals("V1.0", text(s, R.id.tv_version));
        click(s, R.id.layout_vesion);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(s, R.id.layout_clear_cache);
        // Clearing the cache sets the size label to "0k" and shows a toast.
        assertEquals("0k", text(s, R.id.tv_cache_text));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());

        UserInfoResponBean u = user();
        u.setNickname("小明");
        u.setWx("wx_xm");
        u.setHeadimg(PNG);
        // The changed record is saved and the screen paused and resumed, so the new labels show
        // that it reloads the user on resume.
        App.getAppComponent().realmHelper().insertUserInfoResponBean(u);
        ImageView head = s.findViewById(R.id.riv_user_head);
        // Kept to prove the avatar drawable was replaced, not just present.
        Object placeholder = head.getDrawable();
        c.pause().resume();
        for (int i = 0; i < 50 && head.getDrawable() == null; i++) TestSupport.waitMs(100); // Glide decodes off the main thread
        assertEquals("小明", text(s, R.id.tv_nickname_lab));
        assertEquals("wx_xm", text(s, R.id.tv_settingwx_lab));
        assertNotNull("avatar loaded from headimg", head.getDrawable());
        assertNotSame(placeholder, head.getDrawable());
    }

    private static void saveOnInfoScreen(SettingActivity s, int row, String title, String tag, String hint, int lab,
                                         String value) throws Exception {
        // Opens the info screen from a settings row, checks its title, tag, hint and extra label
        // visibility, then saves a value; the screen must still be open at 400 ms and finished
        // with the success toast by 500 ms.
        click(s, row);
        MyInfoSettingActivity m = TestSupport.openNext(MyInfoSettingActivity.class);
        assertEquals(title, text(m, R.id.tv_title));
        assertEquals(tag, text(m, R.id.tv_tag_text));
        assertEquals(hint, ((EditText) find(m, R.id.et_input)).getHint().toString());
        assertEquals(lab, find(m, R.id.tv_lab).getVisibility());
        ((EditText) find(m, R.id.et_input)).setText(value);
        click(m, R.id.tv_submit);
        TestSupport.waitMs(400);
        assertFalse(m.isFinishing());
        TestSupport.waitMs(100);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(m.isFinishing());
    }

    @Test
    public void nicknameAndWxSavedThroughInfoScreenAndShown() throws Exception {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        saveOnInfoScreen(s, R.id.layout_nickname, "设置昵称", "昵称", "请输入昵称", View.GONE, "小明");
        assertEquals("小明", user().getNickname());
        // Each save changes only its own field: saving the nickname leaves wx null, saving wx
        // keeps the nickname.
        assertNull(user().getWx());
        saveOnInfoScreen(s, R.id.layout_setting_wx, "设置微信号", "微信号", "请输入微信号", View.VISIBLE, "wx_xm");
        assertEquals("wx_xm", user().getWx());
        assertEquals("小明", user().getNickname());
        c.pause().resume();
        assertEquals("小明", text(s, R.id.tv_nickname_lab));
        assertEquals("wx_xm", text(s, R.id.tv_settingwx_lab));
    }

    @Test
    public void avatarPathStoredFromPickerResult() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.layout_grzl);
        assertEquals("拍照", text(popup(), R.id.tv_camera));
        // Choosing the album dismisses the popup and starts an activity from the picker library.
        click(popup(), R.id.tv_album);
        assertNull(popup());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia media = new LocalMedia();
        media.setRealPath(PNG);
        media.setPath("content://media/external/images/media/1");
        // A pick is simulated by calling the picker's static result listener directly; it is
        // cleared afterwards because, being static, it would keep this screen for later tests.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        PictureSelectionConfig.listener = null;
        TestSupport.waitMs(500);
        // The real file path is stored as headimg, not the content path.
        assertEquals(PNG, user().getHeadimg());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void logoutClearsTokenAndGoesToLoginThenBack() {
        // Opened first so the test can check that logout closes other screens too.
        RuleActivity other = Robolectric.buildActivity(RuleActivity.class).setup().get();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_login_out);
        assertEquals("是否退出登录？", text(popup(), R.id.tv_popup_title));
        // Cancel dismisses the popup and keeps the token.
        click(popup(), R.id.tv_cancel);
        assertNull(popup());
        assertEquals(MOBILE, token());
        click(s, R.id.tv_login_out);
        click(popup(), R.id.tv_sure);
        // Confirming clears the token to "" but keeps the user row, so the same credentials still
        // work.
        assertEquals("", token());
        assertNotNull(user());
        LoginMainActivity login = TestSupport.openNext(LoginMainActivity.class);
        assertTrue(s.isFinishing());
        assertTrue(other.isFinishing());
        // Logging back in restores the token, finishes the login screen and starts the main
        // screen.
        logInAs(login);
        assertEquals(MOBILE, token());
        assertTrue(login.isFinishing());
        TestSupport.openNext(MainActivity.class); // every other screen was closed: logging back in leads home
    }

    @Test
    public void deletionRemovesUserSoLoginFails() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.layout_zhuxiao);
        assertEquals("确定注销账号？", text(popup(), R.id.tv_popup_title));
        // Confirming deletion removes the user row within 500 ms, clears the token and finishes
        // the screen.
        click(popup(), R.id.tv_sure);
        TestSupport.waitMs(500);
        assertNull(user());
        assertEquals("已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertTrue(s.isFinishing());
        LoginMainActivity login = TestSupport.openNext(LoginMainActivity.class);
        // The deleted credentials no longer log in: an error toast shows and the login screen
        // stays open.
        logInAs(login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertFalse(login.isFinishing());
    }

    @Test
    public void realmHelperFindInsertChangeDeleteAndRestart() {
        RealmHelper h = App.getAppComponent().realmHelper();
        assertNull(h.getUserInfoByMobile(OTHER));
        UserInfoResponBean u = h.getUserInfoByMobile(MOBILE);
        // By the asserts below, type 1 sets the nickname, 2 the wx and 3 the avatar path, and the
        // password is kept.
        h.changeUserInfoResponBean(u, 1, "nick");
        h.changeUserInfoResponBean(u, 2, "wx");
        h.changeUserInfoResponBean(u, 3, "/sdcard/a.png");
        UserInfoResponBean o = new UserInfoResponBean();
        o.setMobile(OTHER);
        // Changing a bean never inserted also stores it, since the other mobile is found after the
        // restart.
        h.changeUserInfoResponBean(o, 1, "other");
        // Realm is initialised again and a new helper built to imitate a restart, so the values
        // must come from the store.
        Realm.init(RuntimeEnvironment.getApplication());
        RealmHelper restarted = new RealmHelper();
        u = restarted.getUserInfoByMobile(MOBILE);
        assertEquals("nick", u.getNickname());
        assertEquals("wx", u.getWx());
        assertEquals("/sdcard/a.png", u.getHeadimg());
        assertEquals("123456", u.getPassword());
        assertEquals("other", restarted.getUserInfoByMobile(OTHER).getNickname());
        // One delete call removes both users.
        restarted.deleteUserInfoResponBean();
        Realm.init(RuntimeEnvironment.getApplication());
        assertNull(new RealmHelper().getUserInfoByMobile(MOBILE));
        assertNull(new RealmHelper().getUserInfoByMobile(OTHER));
    }

    @Test
    public void ruleAndMessagePages() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class)
                .putExtra("title", "用户协议").putExtra("content", "条款");
        Activity r = Robolectric.buildActivity(RuleActivity.class, i).setup().get();
        assertEquals("用户协议", text(r, R.id.tv_title));
        assertEquals("条款", text(r, R.id.tv_content));
        // Without extras the page shows empty title and content.
        r = Robolectric.buildActivity(RuleActivity.class).setup().get();
        assertEquals("", text(r, R.id.tv_title));
        assertEquals("", text(r, R.id.tv_content));
        r = Robolectric.buildActivity(MyRuleActivity.class).setup().get();
        assertEquals("消息", text(r, R.id.tv_title));
        assertEquals("暂无消息", text(r, R.id.tv_content));
    }

    @Test
    public void myTabOpensMessagesAndSettings() {
        // The my tab's message and setting entries open their screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_main_tab_my);
        click(main, R.id.tv_message);
        TestSupport.openNext(MyRuleActivity.class);
        click(main, R.id.tv_setting);
        TestSupport.openNext(SettingActivity.class);
    }
}
