/*
 * Shows a fixed diet plan. initEventAndData places the toolbar under the status bar, sets up a
 * vertical RecyclerView with YinshiAdapter, and fills it with three hard-coded meal entries built
 * as LunboResponBean objects. Nothing is loaded from the network or the presenter, and the
 * HomeContract.View callbacks have empty bodies.
 */
package com.bririvio.app.ui.main.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bririvio.app.R;
import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.base.contract.main.HomeContract;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.presenter.main.HomePresenter;
import com.bririvio.app.ui.main.adapter.YinshiAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class YinshiFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static YinshiFragment newInstance() {
        Bundle args = new Bundle();
        YinshiFragment fragment = new YinshiFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        // ImmersionBar pads the toolbar by the status bar height and asks for dark status bar
        // icons.
        ImmersionBar.with(this)
                .titleBar(toolbar, true)
                .statusBarDarkFont(true)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        YinshiAdapter yinshiAdapter = new YinshiAdapter(R.layout.adapter_yinshi);
        // With nested scrolling off, the list does not pass nested-scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(yinshiAdapter);
        // Each entry puts the meal name in title and its food lines, separated by \n, in code;
        // only the third entry also gets an image resource id through setUrl.
        List<LunboResponBean> list = new ArrayList<>();
        LunboResponBean item = new LunboResponBean("");
        item.setTitle("早餐");
        item.setCode("2个煮的蛋白\n脱脂玉米片");
        list.add(item);
        LunboResponBean item1 = new LunboResponBean("");
        item1.setTitle("午餐");
        item1.setCode("红米蒸金枪鱼\n蔬菜沙拉(胡萝卜，黄瓜、白菜，生菜)\n零食1杯绿菜4片燕麦饼干");
        list.add(item1);
        LunboResponBean item2 = new LunboResponBean("");
        item2.setTitle("晚餐");
        item2.setUrl(R.mipmap.hand);
        item2.setCode("蒸熟的鸡胸肉\n水果沙拉");
        list.add(item2);
        // The finished list is handed to the adapter in one call, after all three entries are
        // built.
        yinshiAdapter.setNewData(list);


    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void showLunbo(List<LunboResponBean> data) {


    }

    @Override
    public void showToutiao(List<LunboResponBean> data) {
    }

    @Override
    public void showToutiaoError() {

    }


    @Override
    public void showFindSearchReceipt(List<LunboResponBean> data) {

    }

    @Override
    public void showFindSearchReceiptError() {

    }

    @Override
    public void showFindSearchWareHouse(List<LunboResponBean> data) {

    }

    @Override
    public void showFindSearchWareHouseError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yinshi;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    public void initImmersionBar() {
    }

    /**
     * Ignores the city; nothing on this screen depends on it.
     */
    @Override
    public void refreshSetting(String city) {

    }
}
