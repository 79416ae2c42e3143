package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule

/**
 * SubscriberModule implementation that runs a provided lambda in `onError()`
 */
class ErrorActionModule<T>(private val onError: (Throwable) -> Boolean) : ErrorModule<T>() {

    override fun onError(e: Throwable): Boolean {
        // Returns whatever the lambda returns for the received throwable.
        return onError.invoke(e)
    }
}
