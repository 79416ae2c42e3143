/*
 * View command that shows the Google Pay passes error on the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object ShowNoGooglePayPassesError : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.showGooglePayPassesError()
    }
}
