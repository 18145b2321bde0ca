/*
 * Shows the activity_rule layout under a transparent, dark-font status bar with the toolbar kept
 * below it; it loads no data.
 */
package com.bririvio.app.ui.main.activity;

import com.bririvio.app.R;
import com.bririvio.app.base.SimpleActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MyRuleActivity extends SimpleActivity {
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and the ImmersionBar settings below are applied after it.
        super.initImmersionBar();
        //状态栏亮色且黑色字体
        ImmersionBar.with(this)
                .titleBar(mToolbar,true)
                .statusBarDarkFont(true)
                .transparentBar()
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rule;
    }

    @Override
    protected String getTitleStrText() {
        return "消息";
    }
}
