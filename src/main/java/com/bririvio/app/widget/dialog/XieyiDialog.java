/*
 * Agreement dialog whose four buttons share one onClick and report through ClockResult. Only the
 * yes button closes the dialog itself.
 */
package com.bririvio.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bririvio.app.R;

/**
 * 用户协议和隐私政策弹窗
 */
public class XieyiDialog extends Dialog implements View.OnClickListener {

    private final ClockResult mClockResult;

    public XieyiDialog(Context context, ClockResult clockResult) {
        super(context);
        mClockResult = clockResult;
        setContentView(R.layout.dialog_xieyi);
        // Touches outside the dialog are ignored, so a choice is made with the buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_xieyi reports 1 and tv_yinsi reports 2 through onLookxieyi. tv_no leaves the dialog
        // open for the caller to handle. Any other id, which here can only be tv_yes, calls onYes
        // and then dismisses.
        int id = v.getId();
        if (id == R.id.tv_xieyi) {
            mClockResult.onLookxieyi(1);
        } else if (id == R.id.tv_yinsi) {
            mClockResult.onLookxieyi(2);
        } else if (id == R.id.tv_no) {
            mClockResult.onNo();
        } else {
            mClockResult.onYes();
            dismiss();
        }
    }

    public interface ClockResult {
        void onNo();

        void onYes();

        void onLookxieyi(int cate);
    }
}
