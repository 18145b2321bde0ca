/*
 * Binds each LunboResponBean row to two text views, the title and the item's code as subtitle,
 * each passed through StringUtil.getNoNullString so null fields do not reach setText.
 */
package com.bririvio.app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvio.app.R;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.utils.StringUtil;

public class YinshiAdapter extends BaseQuickAdapter<LunboResponBean, BaseViewHolder> {
    public YinshiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LunboResponBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));
        helper.setText(R.id.tv_subtitle, StringUtil.getNoNullString(item.getCode()));
    }
}
