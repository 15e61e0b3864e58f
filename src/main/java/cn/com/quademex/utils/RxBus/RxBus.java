/*
 * Keeps one bus for the whole process. getDefault creates it lazily, send feeds events into one
 * subject, and each toObservable view hands them to whoever is subscribed at that moment.
 */
package cn.com.quademex.utils.RxBus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * @类介绍 事件总线：send 发出的事件推给此刻已订阅的观察者
 */
public class RxBus {

    /**
     * Volatile so that the double-checked locking in getDefault shows other threads a fully built
     * instance.
     */
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // The serialized wrapper orders concurrent onNext calls. The publish subject stores
        // nothing, so a new subscriber misses every earlier send.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * 所有事件
     */
    public Observable<Object> toObservable() {
        return bus;
    }

    /**
     * 指定类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps events that are instances of eventType, including subclasses, and casts
        // them.
        return bus.ofType(eventType);
    }
}
