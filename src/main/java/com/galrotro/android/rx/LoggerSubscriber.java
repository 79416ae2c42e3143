/*
 * Subscriber that only logs. Start, each next value, completion and unsubscription are logged at
 * info level, and errors at error level with the Throwable, all under one tag.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;

import rx.subscriptions.Subscriptions;

public class LoggerSubscriber<T> extends EndSubscriber<T> {

    private final String tag;
    private final Logger logger;

    public LoggerSubscriber(String tag, Logger logger) {
        this.tag = tag;
        this.logger = logger;
        // Registered in the constructor so the unsubscribe message is logged however the
        // subscription ends.
        add(Subscriptions.create(() -> logger.i(tag, String.valueOf(LoggerSubscriber.this) + " unsubscribed")));
    }

    @Override
    public void onStart() {
        logger.i(tag, "onStart");
    }

    @Override
    public void completed() {
        logger.i(tag, "onCompleted");
    }

    @Override
    public void error(Throwable e) {
        logger.e(tag, "onError", e);
    }

    @Override
    public void onNext(T t) {
        logger.i(tag, String.format("onNext(%s)", t));
    }

    @Override
    public void onEnd() {

    }
}
