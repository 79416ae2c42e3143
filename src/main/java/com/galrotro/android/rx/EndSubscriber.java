package com.galrotro.android.rx;

import rx.Subscriber;

/**
 * Simple Rx subscriber which has a singular callback to determine when the Rx response has ended.
 * This is useful when dealing with stream that can either fail or succeed.
 *
 * @param <T> the Rx response object
 */
public abstract class EndSubscriber<T> extends Subscriber<T> {

    /**
     * Called when the Rx stream has ended, on either an error or a complete event.
     */
    public abstract void onEnd();

    /**
     * Called when the Rx stream has a complete event.
     */
    public void completed() {
        // optional override
    }

    @Override
    public final void onCompleted() {
        // completed runs before onEnd, so onEnd sees the completion already handled.
        completed();
        onEnd();
    }

    /**
     * Called when the Rx stream has an error event.
     */
    public void error(Throwable e) {
        // optional override
    }

    @Override
    public final void onError(Throwable e) {
        // Both terminal methods are final, so onEnd always follows the terminal event. Override
        // error or completed instead.
        error(e);
        onEnd();
    }
}
