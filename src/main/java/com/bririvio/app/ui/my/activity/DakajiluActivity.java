/*
 * Shows the current user's sign record by reading one saved string from preferences. The string
 * appears as a single list row, or the list stays empty when nothing is saved.
 */
package com.bririvio.app.ui.my.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.base.SimpleActivity;
import com.bririvio.app.model.bean.local.DuanlianBean;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.ui.main.adapter.ZaoqiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 早起打卡记录
 */
public class DakajiluActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_dakajilu;
    }

    @Override
    protected String getTitleStrText() {
        return "打卡记录";
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ZaoqiAdapter adapter = new ZaoqiAdapter(R.layout.adapter_zaoqi);
        recyclerView.setAdapter(adapter);
        ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
        // The key is the token followed by signdata, so each logged-in user has a separate record.
        // For a token of 123, the key is 123signdata.
        String signData = preferencesHelper.getSignData(preferencesHelper.getToken() + "signdata");
        List<DuanlianBean> list = new ArrayList<>();
        // At most one row is shown, with the whole saved string as its title. When nothing is
        // stored, setNewData receives an empty list and the list stays blank.
        if (!TextUtils.isEmpty(signData)) {
            DuanlianBean bean = new DuanlianBean();
            bean.setTitle(signData);
            list.add(bean);
        }
        adapter.setNewData(list);
    }
}
