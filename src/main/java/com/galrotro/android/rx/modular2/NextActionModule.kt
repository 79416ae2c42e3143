package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.NextModule

/**
 * SubscriberModule implementation that runs a provided lambda in `onNext()`
 */
class NextActionModule<T>(private val onNext: (T) -> Boolean) : NextModule<T>() {

    override fun onNext(t: T): Boolean {
        // Returns whatever the lambda returns for the received value.
        return onNext.invoke(t)
    }
}
