/*
 * Binds each LunboResponBean row to a title and an image. A null title is passed through
 * StringUtil.getNoNullString before setText, and the item's url value goes to setImageResource, so
 * it must hold a drawable resource id, not a link.
 */
package com.bririvio.app.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvio.app.R;
import com.bririvio.app.model.bean.response.LunboResponBean;
import com.bririvio.app.utils.StringUtil;

public class JianshenkuAdapter extends BaseQuickAdapter<LunboResponBean, BaseViewHolder> {
    public JianshenkuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LunboResponBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));
        ((ImageView) helper.getView(R.id.image)).setImageResource(item.getUrl());
    }
}
