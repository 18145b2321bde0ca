/*
 * Shows a text page whose title and body come from the "title" and "content" intent extras, using
 * the layout from getLayout and a transparent status bar with dark icons.
 */
package com.bririvio.app.ui.my.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bririvio.app.R;
import com.bririvio.app.base.SimpleActivity;
import com.gyf.immersionbar.ImmersionBar;

public class RuleActivity extends SimpleActivity {
    private String title,content;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayout() {
        return R.layout.activityrule;
    }

    @Override
    protected void initEventAndData() {
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        // A missing or empty extra becomes an empty string, so each setText call receives a
        // non-null value.
        if(TextUtils.isEmpty(title)){
            title="";
        }
        tvTitle.setText(title);
        if(TextUtils.isEmpty(content)){
            content="";
        }
        tvContent.setText(content);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mToolbar,true)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }
}
