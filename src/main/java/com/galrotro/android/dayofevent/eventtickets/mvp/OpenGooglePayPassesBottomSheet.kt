/*
 * View command that opens the Google Pay passes bottom sheet, passing the ticket groups and the
 * multi-enabled flag straight to the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenGooglePayPassesBottomSheet(val ticketGroups: List<EventTicketGroup>, val multiEnabled: Boolean) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesBottomSheet(ticketGroups, multiEnabled)
    }
}
