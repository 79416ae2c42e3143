/*
 * View command that opens the Google Pay passes group bottom sheet with individual tickets and the
 * multi-enabled flag.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

internal class OpenGooglePayPassesGroupBottomSheet(val tickets: List<EventTicket>, val multiEnabled: Boolean) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesGroupBottomSheet(tickets, multiEnabled)
    }
}
