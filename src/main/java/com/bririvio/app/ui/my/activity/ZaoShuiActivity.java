/*
 * Sleep screen that shows the current time as four digits and uses one button with two gestures to
 * switch a persisted sleeping flag. A tap (doClick) starts sleep by setting the flag and storing
 * the start time in the preferences helper. A long press, handled by the listener set in
 * initEventAndData, ends it. It ends at once when fewer than 300 seconds have passed, or otherwise
 * after a three-second countdown run on mHandler. The flag and the start time live in preferences,
 * so the button state shown on opening comes from them and not from the activity.
 */
package com.bririvio.app.ui.my.activity;

import android.os.Handler;
import android.os.Message;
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
import com.bririvio.app.utils.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.ruffian.library.widget.RTextView;

public class ZaoShuiActivity extends SimpleActivity {

    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    /**
     * The four digit views hold the hour tens, hour units, minute tens and minute units in that
     * order, filled once in initEventAndData.
     */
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

    /**
     * Runs the countdown steps posted from the long-press listener; handleMessage adds nothing, so
     * only the posted Runnables matter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_zaoshui;
    }

    @Override
    protected void initEventAndData() {
        mtoolbar.setBackground(null);
        tvTitle.setText("睡眠");
        // With "HH:mm" the string has five characters. For "07:45", indexes 0 and 1 give "0" and
        // "7", index 2 is the colon and is skipped, and indexes 3 and 4 give "4" and "5". The
        // digits are set once and do not advance while the screen stays open.
        String nowString = TimeUtils.getNowString(TimeUtils.getDateFormat("HH:mm"));
        tvTime01.setText(nowString.substring(0, 1));
        tvTime02.setText(nowString.substring(1, 2));

        tvTime03.setText(nowString.substring(3, 4));
        tvTime04.setText(nowString.substring(4, 5));

        // This helper instance is used only for the initial button state below; the long-press
        // listener fetches its own.
        ImplPreferencesHelper mImplPreferencesHelper = App.getAppComponent().preferencesHelper();

        tvSubmit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImplPreferencesHelper mImplPreferencesHelper = App.getAppComponent().preferencesHelper();
                // When not sleeping, the long press does nothing yet still returns true. That
                // consumes the press, so Android does not also fire the tap handler that would
                // start sleep.
                if (mImplPreferencesHelper.getIsShuimian()) {
                    long newTime = System.currentTimeMillis();
                    long shuimTime = mImplPreferencesHelper.getShuimTime();
                    // 300 * 1000L is 300000 ms. A start stored at 10:00:00 and a long press at
                    // 10:03:20 differ by 200000 ms, so sleep ends at once with the too-short toast
                    // and no countdown.
                    if ((newTime - shuimTime) < 300 * 1000L) {
                        StyleableToast.makeText(mContext, "结束睡眠时间过短", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        tvSubmit.setText("开始睡眠");
                        tvSubmit.setBackgroundResource(R.mipmap.jxm);
                        mImplPreferencesHelper.setIsShuimian(false);
                    } else {
                        // A press during a running countdown starts it over instead of running a second one.
                        mHandler.removeCallbacksAndMessages(null);
                        StyleableToast.makeText(mContext, "起床倒计时3", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        // The countdown nests three one-second delays: toasts appear at 0 s, 1 s
                        // and 2 s, then at 3 s the button resets and the flag is cleared. The flag
                        // stays true until that last step, so a tap during the countdown finds it
                        // set and changes nothing.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StyleableToast.makeText(mContext, "起床倒计时2", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        StyleableToast.makeText(mContext, "起床倒计时1", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                StyleableToast.makeText(mContext, "开始起床", Toast.LENGTH_SHORT, R.style.mytoast).show();
                                                tvSubmit.setText("开始睡眠");
                                                tvSubmit.setBackgroundResource(R.mipmap.jxm);
                                                mImplPreferencesHelper.setIsShuimian(false);
                                            }
                                        }, 1000L);
                                    }
                                }, 1000L);
                            }
                        }, 1000L);
                    }

                }
                return true;
            }
        });
        // Restores the button from the persisted flag, so a sleep started earlier still shows the
        // end prompt after the screen is reopened.
        boolean isShuimian = mImplPreferencesHelper.getIsShuimian();
        if (isShuimian) {
            tvSubmit.setText("长按结束睡眠");
            tvSubmit.setBackgroundResource(R.mipmap.finish);
        } else {
            tvSubmit.setText("开始睡眠");
            tvSubmit.setBackgroundResource(R.mipmap.jxm);
        }
    }

    @OnClick({R.id.tv_submit,})
    public void doClick(View view) {
        switch (view.getId()) {
            // A tap only starts sleep; when the flag is already set it is ignored, so ending sleep
            // requires the long press.
            case R.id.tv_submit:// 提交
                ImplPreferencesHelper mImplPreferencesHelper = App.getAppComponent().preferencesHelper();
                boolean isShuimian = mImplPreferencesHelper.getIsShuimian();
                if (!isShuimian) {
                    tvSubmit.setText("长按结束睡眠");
                    tvSubmit.setBackgroundResource(R.mipmap.finish);
                    mImplPreferencesHelper.setIsShuimian(true);
                    //睡眠开始的时间
                    mImplPreferencesHelper.setShuimTime(System.currentTimeMillis());
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and switches the status-bar icons to a dark
        // colour.
        ImmersionBar.with(this).titleBar(mToolbar, true)
                .statusBarDarkFont(true)
                .init();
    }
}
