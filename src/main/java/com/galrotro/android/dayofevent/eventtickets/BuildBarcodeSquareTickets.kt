/*
 * Turns one ticket of a group into a square barcode Epoxy model that holds its converted card
 * models. It wires two tap handlers: the card opens the carousel and the ticket icon opens the
 * ticket. onlyItem is true only when the group's ticket list has exactly one entry.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.SquareTicketCardEpoxyController

internal class BuildBarcodeSquareTickets(
    val factory: EventTicketsEpoxyModelFactory,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket>
) : (EventTicket) -> EventTicketsBarcodeSquareViewModel_ {
    override fun invoke(it: EventTicket): EventTicketsBarcodeSquareViewModel_ {
        // data() reads this at once, so the conversion always runs, and lazy keeps it to one run
        // per ticket that the model and both handlers share.
        val modelsCardEpoxyController by lazy { SquareTicketCardEpoxyController(factory.colors, factory.context).convert(it) }
        return EventTicketsBarcodeSquareViewModel_()
            .data(modelsCardEpoxyController)
            .displayMode(ticketGroup.displayMode)
            .ticket(it)
            .ticketGroup(ticketGroup)
            .id(it.id)
            .ticketIconClickListener(BarcodeSquareTicketIconClick(this, modelsCardEpoxyController, it))
            .ticketCardClickListener(BarcodeSquareCarouselClick(this, modelsCardEpoxyController, it))
            .colors(factory.colors)
            .onlyItem(tickets.size == 1)
    }
}
