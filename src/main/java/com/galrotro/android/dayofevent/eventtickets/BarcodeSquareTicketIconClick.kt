/*
 * Handles a tap on the ticket icon of a square card by passing the tapped ticket and then its
 * group to the listener's openTicket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class BarcodeSquareTicketIconClick(
    val outer: BuildBarcodeSquareTickets,
    val models: List<Any>,
    val ticket: EventTicket
) : (EventTicket, EventTicketGroup) -> Unit {
    override fun invoke(p1: EventTicket, p2: EventTicketGroup) {
        outer.factory.listener.openTicket(p1, p2)
    }
}
