/*
 * Forwards a tap on a rectangle barcode card to the factory's listener, opening the carousel with
 * the group first and the tapped ticket second.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeRectangleCarouselClick(val outer: BuildBarcodeRectangleTickets, val ticket: EventTicket) :
    (EventTicket, EventTicketGroup) -> Unit {
    override fun invoke(p1: EventTicket, p2: EventTicketGroup) {
        outer.factory.listener.openCarousel(p2, p1)
    }
}
