/*
 * Shows a fixed list of seven exercise suggestions, each with a title, a short text and an image
 * resource, through YundongAdapter in a vertical RecyclerView. Before the items are set, a string
 * read from the app's preferences helper is passed to the adapter with setData. Two toolbar texts
 * open the message and setting screens through doClick. The presenter callbacks and refreshSetting
 * have empty bodies.
 */
package com.bririvio.app.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.BaseFragment;
import com.bririvio.app.base.contract.main.HomeContract;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.presenter.main.HomePresenter;
import com.bririvio.app.ui.main.activity.MyRuleActivity;
import com.bririvio.app.ui.main.adapter.YundongAdapter;
import com.bririvio.app.ui.my.activity.SettingActivity;
import com.bririvio.app.utils.StartActivityUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class YundongFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static YundongFragment newInstance() {
        Bundle args = new Bundle();
        YundongFragment fragment = new YundongFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        // With its background removed, the toolbar shows whatever lies behind it under the status
        // bar padding that ImmersionBar adds.
        toolbar.setBackground(null);
        ImmersionBar.with(this)
                .titleBar(toolbar, true)
                .statusBarDarkFont(true)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        YundongAdapter yundongAdapter = new YundongAdapter(R.layout.adapter_yundong);
        recyclerView.setNestedScrollingEnabled(false);
        // Read once for each run of initEventAndData; later changes to the stored value reach the
        // adapter only when this runs again.
        String yundong = App.getAppComponent().preferencesHelper().getYundong();

        recyclerView.setAdapter(yundongAdapter);
        // Each entry puts the activity name in title, the suggested duration text in code and a
        // drawable id in url.
        List<LunboResponBean> list = new ArrayList<>();
        LunboResponBean item = new LunboResponBean("");
        item.setTitle("练太极");
        item.setCode("练太极20分钟养养生");
        item.setUrl(R.mipmap.yundong1);
        list.add(item);
        LunboResponBean item1 = new LunboResponBean("");
        item1.setTitle("跳舞");
        item1.setCode("跳舞10分钟活动筋骨");
        item1.setUrl(R.mipmap.yundong2);
        list.add(item1);
        LunboResponBean item2 = new LunboResponBean("");
        item2.setTitle("打坐冥想");
        item2.setCode("打坐10分钟提神醒脑");
        item2.setUrl(R.mipmap.yundong3);
        list.add(item2);
        LunboResponBean item3 = new LunboResponBean("");
        item3.setTitle("羽毛球");
        item3.setCode("打球10分钟出出汗");
        item3.setUrl(R.mipmap.yundong4);
        list.add(item3);
        LunboResponBean item4 = new LunboResponBean("");
        item4.setTitle("跑步");
        item4.setCode("跑步10分钟增强体质");
        item4.setUrl(R.mipmap.yundong5);
        list.add(item4);
        LunboResponBean item5 = new LunboResponBean("");
        item5.setTitle("游泳");
        item5.setCode("游泳10分钟有益新陈代谢");
        item5.setUrl(R.mipmap.yundong6);
        list.add(item5);
        LunboResponBean item6 = new LunboResponBean("");
        item6.setTitle("打乒乓球");
        item6.setCode("打球10分钟促进血液循环");
        item6.setUrl(R.mipmap.yundong7);
        list.add(item6);
        // setData runs before setNewData so the adapter already has the stored value when the new
        // items are bound.
        yundongAdapter.setData(yundong);
        yundongAdapter.setNewData(list);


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

    /**
     * ButterKnife binds this one method as the click listener of both ids, and the switch picks
     * which activity to start.
     */
    @OnClick({R.id.tv_message, R.id.tv_setting})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message://消息
                new StartActivityUtil(activity, MyRuleActivity.class).startActivity(true);
                break;
            case R.id.tv_setting://设置
                new StartActivityUtil(activity, SettingActivity.class).startActivity(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yundong;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    public void initImmersionBar() {
    }

    /**
     * Ignores the city; the list does not depend on it.
     */
    @Override
    public void refreshSetting(String city) {

    }
}
