/*
 * Hosts four tab fragments in one container and switches between them on tab taps. Each index
 * selects the fragment at that position in mFragments and the icon and label at the same position,
 * so the arrays and the click mapping must keep one order. A fragment is added the first time its
 * tab shows and afterwards only shown or hidden, so its view and state survive tab switches.
 */
package com.bririvio.app.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.ui.main.fragment.HomeFragment;
import com.bririvio.app.ui.main.fragment.JianshenkuFragment;
import com.bririvio.app.ui.main.fragment.YinshiFragment;
import com.bririvio.app.ui.main.fragment.YundongFragment;

/**
 * 主页：首页、天气、饮食、我的四个标签，显示/隐藏切换
 */
public class MainActivity extends SimpleActivity {

    @BindView(R.id.iv_main_tab_home)
    ImageView iv_main_tab_home;
    @BindView(R.id.iv_main_tab_mail)
    ImageView iv_main_tab_mail;
    @BindView(R.id.iv_main_tab_my)
    ImageView iv_main_tab_my;
    @BindView(R.id.tv_main_tab_home)
    TextView tv_main_tab_home;
    @BindView(R.id.tv_main_tab_mail)
    TextView tv_main_tab_mail;
    @BindView(R.id.tv_main_tab_my)
    TextView tv_main_tab_my;
    @BindView(R.id.iv_main_tab_jianshen)
    ImageView ivMainTabJianshen;
    @BindView(R.id.tv_main_tab_jianshen)
    TextView tvMainTabJianshen;

    /**
     * Index 0 is HomeFragment, 1 JianshenkuFragment, 2 YinshiFragment and 3 YundongFragment. The
     * array is built in initEventAndData, which must run before any showTab call.
     */
    private Fragment[] mFragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        mFragments = new Fragment[]{HomeFragment.newInstance(), JianshenkuFragment.newInstance(),
                YinshiFragment.newInstance(), YundongFragment.newInstance()};
        showTab(0);
    }

    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_jianshen, R.id.ll_main_tab_mail, R.id.ll_main_tab_my})
    public void onViewClicked(View view) {
        // The tab ids map to indexes in this order: home 0, jianshen 1, mail 2, my 3.
        switch (view.getId()) {
            case R.id.ll_main_tab_home:
                showTab(0);
                break;
            case R.id.ll_main_tab_jianshen:
                showTab(1);
                break;
            case R.id.ll_main_tab_mail:
                showTab(2);
                break;
            case R.id.ll_main_tab_my:
                showTab(3);
                break;
        }
    }

    //第一次显示时添加，之后只显示/隐藏
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: after showTab(0) and then showTab(2), Home is hidden and YinshiFragment is
        // added. The other two fragments were never added, so they are left out of the
        // transaction.
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                if (mFragments[i].isAdded()) {
                    transaction.show(mFragments[i]);
                } else {
                    transaction.add(R.id.main_container, mFragments[i]);
                }
            } else if (mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        // Committing immediately makes isAdded() accurate for the next showTab call. Allowing
        // state loss avoids an exception if a tap arrives after the activity's state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
        View[] icons = {iv_main_tab_home, ivMainTabJianshen, iv_main_tab_mail, iv_main_tab_my};
        View[] texts = {tv_main_tab_home, tvMainTabJianshen, tv_main_tab_mail, tv_main_tab_my};
        // Only the chosen tab's icon and label are marked selected and the rest are cleared, so
        // each one draws its selected or normal state.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
            texts[i].setSelected(i == index);
        }
    }
}
