/*
 * Binds each DuanlianBean row's title into the time view, while the title view gets the same fixed
 * check-in text for every row, whatever the item holds.
 */
package com.bririvio.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvio.app.R;
import com.bririvio.app.model.bean.local.DuanlianBean;

public class ZaoqiAdapter extends BaseQuickAdapter<DuanlianBean, BaseViewHolder> {
    public ZaoqiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuanlianBean item) {
        helper.setText(R.id.tv_time,item.getTitle());
        helper.setText(R.id.tv_title,"您已打卡第一天");
    }
}
