/*
 * Binds each DuanlianBean row to a video player view: the player is set up with the item's video
 * path and title, and Glide loads the cover image into the player's poster view, tied to the
 * adapter's context.
 */
package com.bririvio.app.ui.main.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvio.app.R;
import com.bririvio.app.model.bean.local.DuanlianBean;
import com.bririvio.app.utils.MyJzvdStd;

public class JianshenVideoAdapter extends BaseQuickAdapter<DuanlianBean, BaseViewHolder> {
    public JianshenVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuanlianBean item) {
        MyJzvdStd jzVideo = helper.getView(R.id.jz_video);
        jzVideo.setUp(item.getVideoPath(), item.getTitle());
        Glide.with(mContext).load(item.getCoverImg()).into(jzVideo.posterImageView);
    }
}
