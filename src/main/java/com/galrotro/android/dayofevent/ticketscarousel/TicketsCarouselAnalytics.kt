package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * Reports what the user sees and taps in the ticket carousel.
 */
interface TicketsCarouselAnalytics {
    fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup)

    fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket)

    fun onClickSend(ticketGroupId: String)

    fun onClickSell(ticketGroupId: String)
}
