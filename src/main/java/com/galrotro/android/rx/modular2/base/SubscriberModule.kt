package com.galrotro.android.rx.modular2.base

/**
 * One step of a subscriber's cascade. Returning true marks the event as handled.
 */
interface SubscriberModule<T> {
    fun onNext(t: T): Boolean

    fun onError(e: Throwable): Boolean

    fun onCompleted(): Boolean
}
