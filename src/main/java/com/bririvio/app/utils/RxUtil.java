/*
 * Provides a FlowableTransformer, applied with compose(), that subscribes upstream on the io
 * scheduler and delivers items on the Android main thread.
 */
package com.bririvio.app.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtil {

    //统一线程处理：io线程订阅，主线程接收
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // A new transformer is returned on each call, so it is typed to each caller's T.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
