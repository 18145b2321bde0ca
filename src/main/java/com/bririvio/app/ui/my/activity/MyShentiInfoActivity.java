/*
 * Edits the user's body profile (sex, age, height and weight), kept in the app's preferences
 * helper. initEventAndData fills the radio buttons and fields from the stored values and skips any
 * that are empty. The submit click writes back only fields that are non-empty or checked, so
 * clearing a field never erases a saved value. The write happens at once; the 600 ms delay only
 * keeps the loading dialog on screen before the success toast, and the screen stays open
 * afterwards.
 */
package com.bririvio.app.ui.my.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.utils.LoadingDialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * 健康数据（人体信息）
 */
public class MyShentiInfoActivity extends SimpleActivity {


    @BindView(R.id.tv_shengao)
    EditText tvShengao;
    @BindView(R.id.tv_tizhong)
    EditText tvTizhong;
    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.radial)
    RadioButton radial;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radia2)
    RadioButton radia2;
    @BindView(R.id.tv_age)
    EditText tvAge;


    @Override
    protected void initEventAndData() {
        mtoolbar.setBackground(null);
        tvTitle.setText("健康数据");
        ImplPreferencesHelper mPreferencesHelper = App.getAppComponent().preferencesHelper();
        // Only 1, which checks radial, and 2, which checks radia2, select a button. Any other
        // stored value leaves both buttons in the layout's default state.
        int sex = mPreferencesHelper.getSex();
        if (sex == 1) {
            radial.setChecked(true);
            radia2.setChecked(false);
        } else if (sex == 2) {
            radial.setChecked(false);
            radia2.setChecked(true);
        }
        // Empty stored strings are skipped so the layout's hint stays visible instead of a blank
        // value.
        if(!TextUtils.isEmpty(mPreferencesHelper.getAge())){
            tvAge.setText(mPreferencesHelper.getAge());
        }
        if(!TextUtils.isEmpty(mPreferencesHelper.getShengao())){
            tvShengao.setText(mPreferencesHelper.getShengao());
        }
        if(!TextUtils.isEmpty(mPreferencesHelper.getTizhong())){
            tvTizhong.setText(mPreferencesHelper.getTizhong());
        }

    }

    @OnClick({R.id.tv_submit})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            LoadingDialogUtils.show(mContext);
            ImplPreferencesHelper mPreferencesHelper = App.getAppComponent().preferencesHelper();
            // If neither button is checked, the stored sex stays unchanged. Both checks run in
            // order, so if both were checked the later write of 2 would win.
            if (radial.isChecked()) {
                mPreferencesHelper.setSex(1);
            }
            if (radia2.isChecked()) {
                mPreferencesHelper.setSex(2);
            }
            // Values are stored as raw text with no numeric check, so whatever the fields accept
            // is saved exactly as typed.
            String age = tvAge.getText().toString();
            if (!TextUtils.isEmpty(age)) {
                mPreferencesHelper.setAge(age);
            }
            String shengao = tvShengao.getText().toString();
            if (!TextUtils.isEmpty(shengao)) {
                mPreferencesHelper.setShengao(shengao);
            }
            String tizhong = tvTizhong.getText().toString();
            if (!TextUtils.isEmpty(tizhong)) {
                mPreferencesHelper.setTizhong(tizhong);
            }
            // Preferences are already written above; this delay only decides when the dialog
            // closes and the toast appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissDialog_ios();
                    StyleableToast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                }
            }, 600);

        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_shenti;
    }

}
