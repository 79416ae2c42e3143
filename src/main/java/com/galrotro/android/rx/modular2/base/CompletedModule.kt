/*
 * Base for completion-only modules: onNext and onError are sealed to return false.
 */
package com.galrotro.android.rx.modular2.base

abstract class CompletedModule<T> : SubscriberModule<T> {

    final override fun onNext(t: T) = false

    final override fun onError(e: Throwable) = false
}
