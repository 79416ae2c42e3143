package com.galrotro.android.rx.modular2.base

/**
 * Only errors are handled here. onNext and completion return false, so a cascade passes them to the
 * next module.
 */
abstract class ErrorModule<T> : SubscriberModule<T> {

    final override fun onNext(t: T) = false

    final override fun onCompleted() = false
}
