package com.galrotro.android.dayofevent.ticketsale

import rx.functions.Action0

/**
 * Hides the sale screen's progress once a prelist request ends, however it ends.
 */
internal class OnTerminateAction(private val subscriber: PrelistSubscriber) : Action0 {
    override fun call() {
        subscriber.owner.hideProgress()
    }
}
