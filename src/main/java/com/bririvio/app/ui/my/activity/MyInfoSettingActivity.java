/*
 * Lets the user edit one text value, chosen by the "setting_type" intent extra, and store it on
 * the locally cached user record. initEventAndData reads that extra once into mType and sets the
 * title, prompt and hint for type 1 or 2. The submit click reads the same mType to pick which
 * field code to pass to the Realm helper. Saving waits 500 ms behind a loading dialog, then looks
 * up the cached user by the stored token. If none is usable it creates a new record keyed by that
 * token, writes the input, shows a toast and leaves the screen.
 */
package com.bririvio.app.ui.my.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.bean.response.UserInfoResponBean;
import com.bririvio.app.model.dp.RealmHelper;
import com.bririvio.app.utils.LoadingDialogUtils;
import com.bririvio.app.widget.EditTextWithDel;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 设置用户信息(微信号、用户昵称)
 */
public class MyInfoSettingActivity extends SimpleActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.tv_tag_text)
    TextView tvTagText;
    @BindView(R.id.et_input)
    EditTextWithDel etInput;
    @BindView(R.id.tv_lab)
    TextView tvLab;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Screen mode from the "setting_type" extra: 1 when the extra is absent, or 2. Any other value
     * keeps the layout's own labels and makes submit do nothing.
     */
    private int mType;


    @Override
    protected void initEventAndData() {

        mType = getIntent().getIntExtra("setting_type", 1);
        // Type 1 shows the extra tvLab line and type 2 hides it, so the layout's default
        // visibility only shows for other values.
        if (mType == 1) {
            tvTitle.setText("设置微信号");
            tvTagText.setText(getString(R.string.setting_wx_no_lab));
            etInput.setHint(getString(R.string.setting_please_input_wxno));
            tvLab.setVisibility(View.VISIBLE);

        } else if (mType == 2) {
            tvTitle.setText(R.string.setting_nickname_set);
            tvTagText.setText(getString(R.string.setting_nickname_lab));
            etInput.setHint(getString(R.string.setting_please_input_nickname));
            tvLab.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_submit})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            // Read before posting, so the delayed runnable saves exactly what was typed at click
            // time even if the field changes during the 500 ms wait.
            final String inputText = etInput.getText().toString();
            if (mType == 1) {
                LoadingDialogUtils.show(mContext);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUtils.dismissDialog_ios();
                        // The stored token doubles as the lookup key: it is passed as the mobile
                        // to find the cached user, and it becomes the mobile of a new record when
                        // none is found.
                        String token = App.getAppComponent().preferencesHelper().getToken();
                        RealmHelper mRealmHelper = App.getAppComponent().realmHelper();
                        UserInfoResponBean userInfoByMobile = mRealmHelper.getUserInfoByMobile(token);
                        // A record with an empty mobile is treated as missing and replaced by a
                        // new one, so the write below targets a record whose mobile is the token.
                        if (userInfoByMobile == null || TextUtils.isEmpty(userInfoByMobile.getMobile())) {
                            userInfoByMobile = new UserInfoResponBean();
                            userInfoByMobile.setMobile(token);
                        }
                        // The type 1 branch passes field code 2 to the helper, while the type 2
                        // branch below passes 1. If inputText were null, an empty string would be
                        // stored instead.
                        mRealmHelper.changeUserInfoResponBean(userInfoByMobile, 2, inputText == null ? "" : inputText);
                        StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                        onBackPressedSupport();
                    }
                }, 500);

            } else if (mType == 2) {
                LoadingDialogUtils.show(mContext);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUtils.dismissDialog_ios();
                        // Unlike the type 1 branch, failures here are caught and printed. An
                        // exception therefore skips the toast and leaves the screen open, with the
                        // dialog already dismissed.
                        try {
                            String token = App.getAppComponent().preferencesHelper().getToken();
                            RealmHelper mRealmHelper = App.getAppComponent().realmHelper();
                            UserInfoResponBean userInfoByMobile = mRealmHelper.getUserInfoByMobile(token);
                            if (userInfoByMobile == null || TextUtils.isEmpty(userInfoByMobile.getMobile())) {
                                userInfoByMobile = new UserInfoResponBean();
                                userInfoByMobile.setMobile(token);
                            }
                            mRealmHelper.changeUserInfoResponBean(userInfoByMobile, 1, inputText == null ? "" : inputText);
                            StyleableToast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT, R.style.mytoast).show();
                            onBackPressedSupport();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);

            }
        }

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets the toolbar act as the title bar under the status bar and switches status bar icons
        // to dark.
        ImmersionBar.with(this).titleBar(mToolbar, true).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_info_setting;
    }

}
