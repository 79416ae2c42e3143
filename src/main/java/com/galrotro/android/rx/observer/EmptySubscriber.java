package com.galrotro.android.rx.observer;

import rx.Subscriber;

/**
 * Subscribes for the side effects alone: ignores every value, the end and any error.
 */
public class EmptySubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onNext(T t) { }
}
