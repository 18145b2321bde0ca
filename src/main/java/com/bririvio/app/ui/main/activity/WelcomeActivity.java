/*
 * Splash screen that asks a remote endpoint whether to show a web page instead of the normal
 * start. queryLc parses the reply into MethodBean and, based on is_show and an optional daily time
 * window, either calls showResponse or falls back to intentToMainActivityOrShowdialog. Every
 * failure in the request or its parsing takes that fallback. The fallback shows the agreement
 * dialog until it is accepted, then makes sure a stored user exists, starts StepService and opens
 * MainActivity after a short delay. The isBack and isLoad flags, driven by the foreground
 * callbacks, allow one more request if the app returns from the background before any reply has
 * arrived.
 */
package com.bririvio.app.ui.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.app.ForegroundCallbacks;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.bean.local.MethodBean;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.service.StepService;
import com.bririvio.app.ui.my.activity.Mh5webActivity;
import com.bririvio.app.utils.StartActivityUtil;
import com.bririvio.app.utils.TimeUtils;
import com.bririvio.app.web.MyWebviewActivity;
import com.bririvio.app.widget.dialog.XieyiDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WelcomeActivity extends SimpleActivity implements ForegroundCallbacks.Listener {


    /**
     * Set once the app has gone to the background after this screen started.
     */
    private boolean isBack;
    /**
     * Set when a reply or an error arrives, or when the retry starts; while it is true, returning
     * to the foreground sends no new request.
     */
    private boolean isLoad;

    @Override
    protected void initEventAndData() {

        ForegroundCallbacks.get(this).addListener(this);//注意不需要时需要解绑
        finishAnim = false;//不需要finish动画
        isBack = false;
        isLoad = false;

        queryLc();

    }

    /**
     * 后台-->前台
     **/
    @Override
    public void onBecameForeground() {
        // Retries only when the app was backgrounded and no reply has come; because isLoad is set
        // before queryLc, there is at most one retry.
        if (isBack && !isLoad) {
            isLoad = true;
            queryLc();
        }
    }

    /**
     * 前台-->后台
     **/
    @Override
    public void onBecameBackground() {
        isBack = true;
    }

    /**
     * 接口请求
     **/
    public void queryLc() {
        String url = "https://www.fastmock.site/mock/YOUR_PROJECT_ID/od/duoduo";
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        isLoad = true;
                        // A null response or an empty body counts as no config and takes the
                        // normal route.
                        if (null == response) {
                            intentToMainActivityOrShowdialog();
                            return;
                        }
                        String body = response.body();
                        if (TextUtils.isEmpty(body)) {
                            intentToMainActivityOrShowdialog();
                            return;
                        }

                        try {
                            // Malformed JSON throws and reaches the outer catch; a body that holds
                            // just the JSON null gives a null bean.
                            MethodBean methodBean = new Gson().fromJson(body, MethodBean.class);

                            if (null == methodBean) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }

                            String is_show = methodBean.getIs_show();
                            String start_time = methodBean.getStart_time();
                            String end_time = methodBean.getEnd_time();
                            String web_url = methodBean.getWeb_url();

                            // Both is_show and web_url are required; without either one the app
                            // takes the normal route.
                            if (TextUtils.isEmpty(is_show) || TextUtils.isEmpty(web_url)) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }

                            // "0" switches the page off. Any other value goes on to the time check
                            // and then to showResponse, which falls back itself for values other
                            // than "1" and "2".
                            if (is_show.equals("0")) {
                                intentToMainActivityOrShowdialog();
                                return;
                            }

                            // Without both bounds there is no window, so the page is shown at any
                            // hour.
                            if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                                showResponse(is_show, web_url);
                                return;
                            }

                            try {
                                // Today's date in yyyy-MM-dd form is put in front of start_time
                                // and end_time, which are parsed as HH:mm, so both bounds fall on
                                // the current day.
                                String year = TimeUtils.getNowString(TimeUtils.getDateFormat("yyyy-MM-dd"));
                                String starttime = year + " " + start_time;
                                String endtime = year + " " + end_time;

                                long now = TimeUtils.getNowMills();

                                long stareMill = TimeUtils.string2Millis(starttime, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));
                                long endMill = TimeUtils.string2Millis(endtime, TimeUtils.getDateFormat("yyyy-MM-dd HH:mm"));

                                // Only the hour parts decide whether the window crosses midnight;
                                // a non-numeric hour throws NumberFormatException, which the catch
                                // below turns into the fallback.
                                int starthour = Integer.parseInt(start_time.split(":")[0]);
                                int endhour = Integer.parseInt(end_time.split(":")[0]);

                                // Same-day window: with 09:00 to 18:00, 12:00 shows the page and
                                // 20:00 takes the normal route; both bounds count as inside.
                                if (endhour >= starthour) {

                                    if (now >= stareMill && now <= endMill) {
                                        //跳转页面
                                        showResponse(is_show, web_url);
                                    } else {
                                        intentToMainActivityOrShowdialog();
                                    }
                                } else {

                                    // Window across midnight: with 22:00 to 06:00 both bounds are
                                    // today, so the page is hidden only strictly between 06:00 and
                                    // 22:00. At 23:00 now is not before 22:00, and at 05:00 it is
                                    // not after 06:00, so both times show the page.
                                    if (now < stareMill && now > endMill) {
                                        intentToMainActivityOrShowdialog();
                                    } else {
                                        //跳转页面
                                        showResponse(is_show, web_url);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                intentToMainActivityOrShowdialog();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            intentToMainActivityOrShowdialog();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request has navigated too, so coming back from the background asks no more.
                        isLoad = true;
                        //跳转
                        intentToMainActivityOrShowdialog();
                    }

                });
    }

    /**
     * 按配置打开网页
     **/
    private void showResponse(String is_show, String web_url) {
        try {

            // "1" opens the URL in the in-app web screen. "2" passes it to whatever app handles
            // ACTION_VIEW for that URI, and if none exists the exception reaches the catch and
            // falls back. Neither branch closes this screen.
            if ("1".equals(is_show)) {
                Intent intent = new Intent(mContext, Mh5webActivity.class);
                intent.putExtra("url", web_url);
                startActivity(intent);

            } else if ("2".equals(is_show)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(web_url);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                intentToMainActivityOrShowdialog();
            }

        } catch (Exception e) {
            intentToMainActivityOrShowdialog();
            e.printStackTrace();
        }
    }

    public void showAccep() {
        // Declining exits the app. Accepting saves the flag, so the dialog is skipped from then
        // on, and continues to navigation. The links open the policy pages in a web screen.
        XieyiDialog xieyiDialog = new XieyiDialog(mContext, new XieyiDialog.ClockResult() {
            @Override
            public void onNo() {
                //取消
                App.getInstance().exitApp();
            }

            @Override
            public void onYes() {
                try {
                    ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
                    implPreferencesHelper.setIsAccepAgreement(true);
                    getPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLookxieyi(int cate) {
                // cate 2 opens the privacy policy; any other value opens the bundled user
                // agreement asset.
                if (cate == 2) {
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url", "https://txt.fyi/-/YOUR_PRIVACY_POLICY_ID/")
                            .putExtra("weburl_title", "隐私政策")
                            .startActivity(true);
                } else {
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url", "file:///android_asset/Agreement.html")
                            .putExtra("weburl_title", "用户协议")
                            .startActivity(true);
                }
            }
        });
        xieyiDialog.show();
        // Returning true for the back key stops back presses from closing the dialog; other keys
        // are handled normally.
        xieyiDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * 页面跳转
     **/
    public void getPermission() {
        // Goes straight to toGuideOrMain; no permission is requested here.
        toGuideOrMain();
    }


    public void toGuideOrMain() {

        try {
            ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
            RealmHelper realmHelper = App.getAppComponent().realmHelper();

            // The stored token is used as the mobile number for the Realm lookup; with no token,
            // the empty bean fails the check below.
            String mobile = implPreferencesHelper.getToken();
            UserInfoResponBean userInfoResponBean = new UserInfoResponBean();
            if (!TextUtils.isEmpty(mobile)) {
                userInfoResponBean = realmHelper.getUserInfoByMobile(mobile);
            }

            // When no user with both a mobile and a password is found, a fixed default user is
            // inserted before moving on.
            if (null == userInfoResponBean || TextUtils.isEmpty(userInfoResponBean.getMobile()) || TextUtils.isEmpty(userInfoResponBean.getPassword())) {
                //如果退出，重新登录进去
                userInfoResponBean = new UserInfoResponBean();
                userInfoResponBean.setMobile("18888888888");
                userInfoResponBean.setPassword("123456");
                realmHelper.insertUserInfoResponBean(userInfoResponBean);

            }
            intentToMainActivity();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with addListener in initEventAndData, so foreground callbacks stop reaching this
        // activity after it is destroyed.
        ForegroundCallbacks.get(this).removeListener(this);//注意不需要时需要解绑
    }


    private void intentToMainActivity() {
        initStepService();
        // After 500 ms, MainActivity is started and onBackPressedSupport is called to leave this
        // screen. new Handler() binds to the current thread's Looper, so this must run on a Looper
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new StartActivityUtil(mContext, MainActivity.class)
                        .startActivity(false);

                onBackPressedSupport();
            }
        }, 500L);
    }

    private void initStepService() {
        // 开启步数计算Service
        Intent service = new Intent(this, StepService.class);
        // From Android 8.0 (API 26), this start must use startForegroundService, and the service
        // then has to call startForeground within a few seconds.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    /**
     * 根据是否同意协议跳转页面
     **/
    private void intentToMainActivityOrShowdialog() {
        ImplPreferencesHelper implPreferencesHelper = App.getAppComponent().preferencesHelper();
        // In this class the flag is set only by the dialog's onYes, so the dialog appears at every
        // launch until it is accepted.
        boolean isaccep = implPreferencesHelper.getIsAccepAgreement();
        if (isaccep) {
            //同意协议后
            getPermission();
        } else {
            showAccep();
        }
    }


}
