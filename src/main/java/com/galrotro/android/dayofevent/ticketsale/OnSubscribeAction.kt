package com.galrotro.android.dayofevent.ticketsale

import rx.functions.Action0

/**
 * Shows the sale screen's progress while a prelist request runs.
 */
internal class OnSubscribeAction(private val subscriber: PrelistSubscriber) : Action0 {
    override fun call() {
        subscriber.owner.showProgress()
    }
}
