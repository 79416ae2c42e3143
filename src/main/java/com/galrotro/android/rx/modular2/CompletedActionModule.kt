package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.CompletedModule

/**
 * SubscriberModule implementation that runs a provided lambda in `onComplete()`
 */
class CompletedActionModule<T>(private val onCompleted: () -> Boolean) : CompletedModule<T>() {
    override fun onCompleted(): Boolean {
        // The lambda's result is returned unchanged as this module's result.
        return onCompleted.invoke()
    }
}
