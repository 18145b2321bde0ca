/*
 * RxJava subscriber base that leaves onNext to subclasses, does nothing on completion and reports
 * errors to the given view.
 */
package com.bririvio.app.utils;

import android.text.TextUtils;

import com.bririvio.app.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;
    private final String mErrorMsg;

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            // A non-empty errorMsg takes priority; otherwise the exception text is shown, for
            // example java.io.IOException: timeout. A null view skips reporting.
            mView.showErrorMsg(TextUtils.isEmpty(mErrorMsg) ? e.toString() : mErrorMsg);
        }
    }
}
