/*
 * Turns one ticket of a group into an Epoxy model for a rectangle barcode card. The factory
 * supplies the colors, the brightness flag from its view model and the listener that the click
 * handlers reach. The group supplies the display mode. Tickets for which meta.onlySectionRowSeat()
 * is true get the plain rectangle model, and all others get the gate model, which is backed by
 * converted card models.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.RectangleTicketCardEpoxyController

internal class BuildBarcodeRectangleTickets(
    val factory: EventTicketsEpoxyModelFactory,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket>
) : (EventTicket) -> EpoxyModel<out Any> {
    override fun invoke(it: EventTicket): EpoxyModel<out Any> {
        // The lazy delegate runs the conversion only when it is first read. That happens only in
        // the gate branch, where the model and its click handler share the one result.
        val modelsCardEpoxyController by lazy { RectangleTicketCardEpoxyController(factory.colors).convert(it) }

        // The card type is chosen per ticket, so one group can mix both model types.
        return if (it.meta.onlySectionRowSeat()) {
            EventTicketsBarcodeRectangleViewModel_()
                .displayMode(ticketGroup.displayMode)
                .ticket(it)
                .ticketGroup(ticketGroup)
                .id(it.id)
                .colors(factory.colors)
                .ticketCardClickListener(BarcodeRectangleCarouselClick(this@BuildBarcodeRectangleTickets, it))
                .brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                .onlyItem(tickets.size == 1)
        } else {
            // Both branches set the same id, colors, display mode and onlyItem. A list of one
            // ticket gives onlyItem true, and a list of three gives false on every card.
            EventTicketsBarcodeRectangleGateViewModel_()
                .data(modelsCardEpoxyController)
                .displayMode(ticketGroup.displayMode)
                .ticket(it)
                .ticketGroup(ticketGroup)
                .id(it.id)
                .colors(factory.colors)
                .brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                .ticketCardClickListener(
                    BarcodeRectangleGateCarouselClick(
                        this@BuildBarcodeRectangleTickets,
                        modelsCardEpoxyController,
                        it
                    )
                )
                .onlyItem(tickets.size == 1)
        }
    }
}
