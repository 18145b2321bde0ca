/*
 * Presenter for the home screen. Once a view is attached, it listens on RxBus for SendEvent
 * messages of type 1000 and passes their string to the view's refreshSetting. The subscription
 * goes to addSubscribe, and any stream error triggers a fresh subscription.
 */
package com.bririvio.app.presenter.main;

import com.bririvio.app.base.RxPresenter;
import com.bririvio.app.base.contract.main.HomeContract;
import com.bririvio.app.component.RxBus;
import com.bririvio.app.model.DataManager;
import com.bririvio.app.model.event.SendEvent;
import com.bririvio.app.utils.CommonSubscriber;
import com.bririvio.app.utils.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {


    private DataManager mDataManager;

    @Inject
    public HomePresenter(DataManager manager) {
        this.mDataManager = manager;
    }

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // Subscribe after super.attachView so that mView is already set when the CommonSubscriber
        // is built with it.
        registerEvent();
    }

    // 监听设置刷新事件，出错后重新订阅
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType()==1000;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {

                        if (sendEvent.getType()==1000){
                            // mView can be null if the view detached before this event arrived.
                            if (mView!=null){
                                mView.refreshSetting(sendEvent.getString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends this subscription, so a new one is made. Each retry adds
                        // another disposable through addSubscribe.
                        registerEvent();
                    }
                });

                addSubscribe(disposable);
    }
}
