/*
 * Logs every subscriber event through the given Logger under one tag: items and completion at
 * debug level, errors at error level with the throwable.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.modular2.base.SubscriberModule

class LoggingModule<T>(
    private val tag: String,
    private val logger: Logger,
    private val prefixNext: String? = "onNext called with",
    private val messageError: String? = "onError called with",
    private val messageCompleted: String? = "onCompleted called"
) : SubscriberModule<T> {
    /**
     * Every callback returns false, so this module only observes events; a null prefix prints as
     * "null".
     */
    override fun onNext(t: T): Boolean {
        logger.d(tag, "$prefixNext $t")
        return false
    }

    override fun onError(e: Throwable): Boolean {
        logger.e(tag, messageError, e)
        return false
    }

    override fun onCompleted(): Boolean {
        logger.d(tag, messageCompleted)
        return false
    }

    companion object
}
