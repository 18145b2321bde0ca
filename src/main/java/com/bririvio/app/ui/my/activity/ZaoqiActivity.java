/*
 * Check-in screen that shows the current time as four digits and keeps a check-in flag, keyed by
 * the user's token, in the preferences helper. initEventAndData reads the stored flag to choose
 * the button's look. When no check-in is stored, a tap in doClick shows a loading dialog, and
 * after 800 ms it saves the flag and the time of day and then updates the button. A second
 * clickable view opens DakajiluActivity.
 */
package com.bririvio.app.ui.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.utils.LoadingDialogUtils;
import com.bririvio.app.utils.StartActivityUtil;
import com.bririvio.app.utils.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

public class ZaoqiActivity extends SimpleActivity {

    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.tv_time01)
    RTextView tvTime01;
    @BindView(R.id.tv_time02)
    RTextView tvTime02;
    @BindView(R.id.tv_time03)
    RTextView tvTime03;
    @BindView(R.id.tv_time04)
    RTextView tvTime04;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    @Override
    protected int getLayout() {
        return R.layout.activity_zaoqi;
    }

    @Override
    protected void initEventAndData() {
        mtoolbar.setBackground(null);
        tvTitle.setText("早起");
        // The same five-character "HH:mm" split is used: for "23:05" the digits are 2, 3, 0 and 5,
        // with index 2, the colon, skipped.
        String nowString = TimeUtils.getNowString(TimeUtils.getDateFormat("HH:mm"));
        tvTime01.setText(nowString.substring(0, 1));
        tvTime02.setText(nowString.substring(1, 2));

        tvTime03.setText(nowString.substring(3, 4));
        tvTime04.setText(nowString.substring(4, 5));

        ImplPreferencesHelper mImplPreferencesHelper = App.getAppComponent().preferencesHelper();
        String token = mImplPreferencesHelper.getToken();
        // Keys are the token with a suffix, so a token "abc" gives "abcsign" for the flag and
        // "abcsigndata" for the time. Each token therefore has its own check-in state.
        boolean sign = mImplPreferencesHelper.getSign(token + "sign");
        if (sign) {
            tvSubmit.setBackgroundResource(R.mipmap.finish);
            tvSubmit.setText("已打卡");
        } else {
            tvSubmit.setBackgroundResource(R.mipmap.jxm);
            tvSubmit.setText("起床打卡");
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_dakajilu})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:// 提交
                ImplPreferencesHelper mImplPreferencesHelper = App.getAppComponent().preferencesHelper();
                String token = mImplPreferencesHelper.getToken();
                boolean sign = mImplPreferencesHelper.getSign(token + "sign");
                // When a check-in is already stored, the tap does nothing.
                if (!sign) {
                    LoadingDialogUtils.show(mContext);
                    // The delay keeps the loading dialog up for 800 ms. The flag, the time and the
                    // button are all written only when the runnable fires.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtils.dismissDialog_ios();
                            mImplPreferencesHelper.setSign(token + "sign", true);
                            // Stores only the time of day as HH:mm:ss, for example "06:42:10",
                            // with no date.
                            mImplPreferencesHelper.setSignData(token + "signdata", TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("HH:mm:ss")));
                            StyleableToast.makeText(mContext, "打卡成功!", Toast.LENGTH_SHORT, R.style.mytoast).show();
                            tvSubmit.setBackgroundResource(R.mipmap.finish);
                            tvSubmit.setText("已打卡");
                        }
                    }, 800L);

                }

                break;
            case R.id.tv_dakajilu://打卡记录
                new StartActivityUtil(mContext, DakajiluActivity.class).startActivity(true);

                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }
}
