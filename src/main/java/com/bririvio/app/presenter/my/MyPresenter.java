/*
 * Presenter for a plain BaseView that receives the shared DataManager through constructor
 * injection and adds no behaviour of its own.
 */
package com.bririvio.app.presenter.my;

import com.bririvio.app.base.BaseView;
import com.bririvio.app.base.RxPresenter;
import com.bririvio.app.model.DataManager;

import javax.inject.Inject;

public class MyPresenter extends RxPresenter<BaseView> {

    private DataManager mDataManager;

    @Inject
    public MyPresenter(DataManager manager) {
        this.mDataManager = manager;
    }
}
