/*
 * Base for next-only modules: onCompleted and onError are sealed to return false.
 */
package com.galrotro.android.rx.modular2.base

abstract class NextModule<T> : SubscriberModule<T> {

    final override fun onCompleted() = false

    final override fun onError(e: Throwable) = false
}
