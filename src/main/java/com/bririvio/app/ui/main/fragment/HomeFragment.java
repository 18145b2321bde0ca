/*
 * Shows today's step count with derived distance, calories and remaining steps to a daily goal,
 * and routes taps on its shortcut views to other screens. setStep reads the count from StepUtil
 * and fills the bound text views; it runs whenever the fragment becomes visible and again from a
 * self-rescheduling handler message started in initEventAndData. doClick reads the stored token on
 * each tap and opens the login screen when it is empty, otherwise the screen for the tapped view.
 * The text views are assigned by HomeFragment_ViewBinding, so they hold values only after binding.
 */
package com.bririvio.app.ui.main.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.base.contract.main.HomeContract;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.presenter.main.HomePresenter;
import com.bririvio.app.service.StepUtil;
import com.bririvio.app.ui.login.activity.LoginMainActivity;
import com.bririvio.app.ui.my.activity.MyShentiInfoActivity;
import com.bririvio.app.ui.my.activity.PaobuActivity;
import com.bririvio.app.ui.my.activity.ZaoShuiActivity;
import com.bririvio.app.ui.my.activity.ZaoqiActivity;
import com.bririvio.app.utils.StartActivityUtil;
import com.bririvio.app.utils.nodoubleclick.AntiShake;
import com.bririvio.app.widget.ObservableScrollView;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tv_busbus)
    TextView tvBusbus;
    @BindView(R.id.nsv_view)
    ObservableScrollView nsvView;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.tv_dlbw)
    TextView tvDlbw;
    @BindView(R.id.tv_dacheng)
    TextView tvDacheng;
    @BindView(R.id.tv_gongllishu)
    TextView tvGongllishu;
    @BindView(R.id.tv_cbushu)
    TextView tvCbushu;
    @BindView(R.id.tv_kaluli)
    TextView tvKaluli;

    /**
     * Returns a fragment carrying an empty arguments bundle; nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A message with what 2 updates the step views and posts the next one 8000 ms later, so once
     * started the refresh repeats every 8 s. Returning false leaves the message marked unhandled.
     */
    private WeakHandler handlerCountDownTimer = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 2) {
                    setStep();
                    handlerCountDownTimer.sendEmptyMessageDelayed(2, 8000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    @Override
    protected void initEventAndData() {
        // Starts the loop; its first refresh comes 8 s after setup, while the immediate one comes
        // from onSupportVisible.
        handlerCountDownTimer.sendEmptyMessageDelayed(2, 8000);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes on every return to view so the numbers are not up to 8 s stale.
        setStep();
    }

    /**
     * When step counting is unsupported, the toast is shown and every view displays zero values.
     * Example: 2500 steps gives 2.00 km, 125.00 kcal and, against the default goal of 6000, 3500
     * steps to go. Any exception is printed, and views not yet written keep their old text.
     */
    public void setStep() {
        try {
            // 存储步数的变量
            int step = 0;
            if (!StepUtil.isSupportStep(activity)) {//判断是否支持计步
                StyleableToast.makeText(activity, "重新启动步数", Toast.LENGTH_SHORT, R.style.mytoast).show();
            } else {
                // 获取今日步数
                int origin = StepUtil.getTodayStep(activity);
                step = step + origin;
            }
            tvCbushu.setText(step + "");
            tvBusbus.setText(step + "");
            //公里数，按1250步1公里计算
            double KM = (step * 1.0) / 1250;
            // String.format without a locale uses the device default, so the decimal separator can
            // be a comma.
            tvGongllishu.setText(String.format("%.2f", KM));
            double KaLi = (step * 1.0) / 20;//卡路里，按20步1卡计算
            tvKaluli.setText(String.format("%.2f", KaLi));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // The daily goal is stored under key bushu in default preferences; 6000 is used when
            // it is absent.
            int bushu = prefs.getInt("bushu", 6000);
            int cha = bushu - step;
            // A negative remainder is shown as 0, e.g. 7000 steps against 6000 shows 0.
            tvDacheng.setText("距离达成目标还差" + (cha > 0 ? cha : 0) + "步");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * The contract callbacks below have empty bodies, so results passed to them do not change this
     * screen.
     */
    @Override
    public void showLunbo(List<LunboResponBean> result) {

    }

    @Override
    public void showToutiao(List<LunboResponBean> result) {

    }

    @Override
    public void showToutiaoError() {

    }

    @Override
    public void showFindSearchWareHouse(List<LunboResponBean> result) {

    }

    @Override
    public void showFindSearchWareHouseError() {

    }

    @Override
    public void showFindSearchReceipt(List<LunboResponBean> result) {

    }

    @Override
    public void showFindSearchReceiptError() {

    }

    @Override
    public void refreshSetting(String name) {

    }

    @OnClick({R.id.tv_start, R.id.iv_shenti_info, R.id.iv_zaoqi, R.id.iv_zaoshui, R.id.tv_dacheng})
    public void doClick(View view) {
        // A true result from AntiShake.check for this view id drops the tap, on top of the
        // debounce applied by the binding.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // The token is read on each tap, so a login or logout takes effect at once; an empty or
        // null token sends every handled view to LoginMainActivity.
        String token = App.getAppComponent().preferencesHelper().getToken();
        switch (view.getId()) {
            case R.id.iv_shenti_info:
                if (TextUtils.isEmpty(token)) {
                    new StartActivityUtil(activity, LoginMainActivity.class).startActivity(true);
                } else {
                    new StartActivityUtil(activity, MyShentiInfoActivity.class).startActivity(true);
                }
                break;
            case R.id.iv_zaoqi:
                if (TextUtils.isEmpty(token)) {
                    new StartActivityUtil(activity, LoginMainActivity.class).startActivity(true);
                } else {
                    new StartActivityUtil(activity, ZaoqiActivity.class).startActivity(true);
                }
                break;
            case R.id.iv_zaoshui:
                if (TextUtils.isEmpty(token)) {
                    new StartActivityUtil(activity, LoginMainActivity.class).startActivity(true);
                } else {
                    new StartActivityUtil(activity, ZaoShuiActivity.class).startActivity(true);
                }
                break;
            case R.id.tv_dacheng:
                if (TextUtils.isEmpty(token)) {
                    new StartActivityUtil(activity, LoginMainActivity.class).startActivity(true);
                } else {
                    new StartActivityUtil(activity, PaobuActivity.class).startActivity(true);
                }
                break;
        }
    }
}
