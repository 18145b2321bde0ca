/*
 * Process-wide event bus: post pushes any object to all current subscribers, and toFlowable
 * narrows the stream to one type.
 */
package com.bririvio.app.component;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serialized, so posts from several threads are delivered one at a time. A
        // PublishProcessor replays nothing, so subscribers see only events posted after they
        // subscribe.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    /**
     * The holder class gives lazy, thread-safe creation through class initialisation.
     */
    private static class RxBusHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
