/*
 * doClick runs the whole login flow. It checks for empty fields, looks the user up by mobile
 * through realmHelper, and compares the password. It then saves the mobile as the token, starts
 * MainActivity when needed, and calls onBackPressedSupport to leave this screen.
 */
package com.bririvio.app.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.ui.main.activity.MainActivity;
import com.bririvio.app.utils.StartActivityUtil;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * 登录：本地用户手机号和密码一致即登录，token 为手机号
 */
public class LoginMainActivity extends SimpleActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_main;
    }

    @Override
    protected String getTitleStrText() {
        return "登录";
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.tv_login})
    public void doClick(View view) {
        // Both inputs are trimmed, so spaces around the password are ignored when it is compared.
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        UserInfoResponBean user = App.getAppComponent().realmHelper().getUserInfoByMobile(mobile);
        // An unknown mobile and a wrong password give the same toast. Because password is non-null
        // here, a stored null password never matches.
        if (user == null || !password.equals(user.getPassword())) {
            showToast("手机号或密码错误");
            return;
        }
        App.getAppComponent().preferencesHelper().setToken(mobile);
        showToast("登录成功");
        // MainActivity is started only when App reports this as its only activity, so a screen
        // remains after login closes. Otherwise, leaving returns to the activity beneath.
        if (App.getInstance().isOnlyActivity(this)) {
            new StartActivityUtil(mContext, MainActivity.class).startActivity(true);
        }
        onBackPressedSupport();
    }

    private void showToast(String text) {
        StyleableToast.makeText(mContext, text, Toast.LENGTH_SHORT, R.style.mytoast).show();
    }
}
