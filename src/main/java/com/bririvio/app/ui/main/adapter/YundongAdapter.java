package com.bririvio.app.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvio.app.R;
import com.bririvio.app.app.App;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.model.prefs.ImplPreferencesHelper;
import com.bririvio.app.utils.StringUtil;
import com.muddzdev.styleabletoast.StyleableToast;
import com.stx.xhb.androidx.OnDoubleClickListener;

/**
 * The check-in mark for each row is decided by whether the row's position, as text, appears inside
 * the string given to setData.
 */
public class YundongAdapter extends BaseQuickAdapter<LunboResponBean, BaseViewHolder> {
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    public YundongAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LunboResponBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));
        helper.setText(R.id.tv_content, StringUtil.getNoNullString(item.getCode()));
        ((ImageView) helper.getView(R.id.image)).setImageResource(item.getUrl());
        ImageView daka = helper.getView(R.id.daka);
        // The match is a substring test, so with "12" stored, rows 1 and 2 also count as checked
        // in. An empty or null string marks no row.
        if (TextUtils.isEmpty(data) || !data.contains(helper.getLayoutPosition() + "")) {
            daka.setImageResource(R.mipmap.kyt);
        } else {
            daka.setImageResource(R.mipmap.xfi);
        }
        daka.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // data is read at click time and is updated below when a check-in is stored, so
                // a second tap on the same row finds it.
                if (!TextUtils.isEmpty(data) && data.contains(helper.getLayoutPosition() + "")) {
                    StyleableToast.makeText(mContext, "已打卡", Toast.LENGTH_SHORT, R.style.mytoast).show();
                } else {
                    daka.setImageResource(R.mipmap.xfi);
                    ImplPreferencesHelper preferencesHelper = App.getAppComponent().preferencesHelper();
                    String yundong = preferencesHelper.getYundong();
                    if (yundong == null)
                        yundong = "";
                    // Positions are appended with no separator, so the saved value grows as a run
                    // of digits; a null stored value starts as empty.
                    setData(yundong + helper.getLayoutPosition());
                    preferencesHelper.setYundong(data);
                }
            }
        });
    }
}
