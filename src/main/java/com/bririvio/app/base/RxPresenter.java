/*
 * Presenter base that keeps the attached view and collects Rx subscriptions so they can all be
 * cancelled together when the view detaches.
 */
package com.bririvio.app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有View，并在解绑时取消全部订阅
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // attach can add new ones; dispose() would reject later additions.
        mCompositeDisposable.clear();
    }
}
