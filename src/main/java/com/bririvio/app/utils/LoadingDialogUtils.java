/*
 * Keeps at most one loading dialog. show closes any previous dialog first, and dismissDialog_ios
 * closes the current one and clears the field, doing nothing when none is showing.
 */
package com.bririvio.app.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogUtils {

    private static ProgressDialog mDialog;

    public static void show(Context context) {
        dismissDialog_ios();
        mDialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void dismissDialog_ios() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
