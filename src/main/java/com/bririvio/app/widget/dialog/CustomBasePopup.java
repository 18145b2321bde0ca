/*
 * Confirmation popup built on BasePopupWindow. The constructor sets the title, replaces button
 * labels only when texts are given, and wires each button to the callback.
 */
package com.bririvio.app.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bririvio.app.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 确认弹窗：标题 + 取消/确定（按钮文字为空时用默认文字）
 */
public class CustomBasePopup extends BasePopupWindow {

    public CustomBasePopup(Context context, String title, String cancelText, String sureText, PopupWindowCallback callback) {
        super(context);
        setContentView(R.layout.popup_custom);
        ((TextView) findViewById(R.id.tv_popup_title)).setText(title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        // A null or empty label keeps the text set in the popup layout.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs, so the callback can open
                // another popup or leave the screen after this one has closed.
                dismiss();
                callback.cancelClickCallback();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.sureClickCallback();
            }
        });
    }

    public interface PopupWindowCallback {
        void sureClickCallback();

        void cancelClickCallback();
    }
}
