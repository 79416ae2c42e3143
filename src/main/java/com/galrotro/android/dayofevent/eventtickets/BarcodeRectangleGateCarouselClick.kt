/*
 * Handles a tap on the gate-style rectangle card by asking the factory's listener to open the
 * carousel, passing the group before the ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeRectangleGateCarouselClick(
    val outer: BuildBarcodeRectangleTickets,
    val models: List<Any>,
    val ticket: EventTicket
) : (EventTicket, EventTicketGroup) -> Unit {
    override fun invoke(p1: EventTicket, p2: EventTicketGroup) {
        outer.factory.listener.openCarousel(p2, p1)
    }
}
