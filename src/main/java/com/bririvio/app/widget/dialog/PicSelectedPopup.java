/*
 * Avatar-source popup in which the camera and album buttons close it and report through the
 * callback.
 */
package com.bririvio.app.widget.dialog;

import android.content.Context;
import android.view.View;

import com.bririvio.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择头像：拍照 / 相册 / 取消
 */
public class PicSelectedPopup extends BasePopupWindow {

    public PicSelectedPopup(Context context, PicSelectedPopupCallback callback) {
        super(context);
        setContentView(R.layout.popup_pic_selected);
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the callback open the camera or album screen after the
                // popup has gone.
                dismiss();
                callback.cameraClickCallback();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.albumClickCallback();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel has no callback method, so the caller is not told about it.
                dismiss();
            }
        });
    }

    public interface PicSelectedPopupCallback {
        void cameraClickCallback();

        void albumClickCallback();
    }
}
