/*
 * Presenter contract for the tickets carousel. setData chooses the event, the group and an
 * optional ticket. The other methods hand a ticket or group on for opening, sending, selling or
 * viewing additional notes.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.mvp.presenter.Presenter

interface TicketsCarouselPresenter :
        Presenter<TicketsCarouselView> {

    /**
     * ticketId may be null when no single ticket is targeted.
     */
    fun setData(
        eventId: String,
        ticketGroupId: String,
        ticketId: String?
    )

    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)

    fun navigateToSend(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>)

    fun navigateToSell(parent: EventTicketsResponse, ticketGroup: EventTicketGroup, tickets: List<EventTicket>)

    fun navigateToAdditionalNotes(eventId: String, ticketGroup: EventTicketGroup)
}
