/*
 * Activity base without a presenter. It sets the layout, binds views, looks up the shared toolbar
 * and title view, registers with App's activity list, and then calls the subclass hooks. onDestroy
 * undoes the registration and the binding. finish plays a fade-in and slide-out-right transition
 * unless finishAnim has been turned off.
 */
package com.bririvio.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bririvio.app.R;
import com.bririvio.app.app.App;

/**
 * 无MVP的Activity基类
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Activity mContext;
    protected Toolbar mToolbar;
    protected TextView tvTitle;
    /**
     * Set to false before finish() to skip the custom exit transition.
     */
    protected boolean finishAnim = true;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding and findViewById, because both search this
        // layout.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        mToolbar = findViewById(R.id.mtoolbar);
        // Either view is null if the layout lacks that id. The title is touched only when
        // getTitleStrText returns non-null, so a layout without tv_title must keep the default
        // null title.
        tvTitle = findViewById(R.id.tv_title);
        if (getTitleStrText() != null) {
            tvTitle.setText(getTitleStrText());
        }
        // Registered before the subclass hooks run, so isOnlyActivity and finishActivity already
        // see this activity.
        App.getInstance().addActivity(this);
        initImmersionBar();
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }

    public void onBackPressedSupport() {
        // Goes through the overridden finish, so the exit transition applies here too.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (finishAnim) {
            // Must follow super.finish() so the transition replaces the default one.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    /**
     * Offsets are fractions of the view's own size. For example, fromX 0 to toX 1 slides the view
     * right by one full width over 300 ms.
     */
    protected Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    protected void initImmersionBar() {
    }

    protected String getTitleStrText() {
        return null;
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
