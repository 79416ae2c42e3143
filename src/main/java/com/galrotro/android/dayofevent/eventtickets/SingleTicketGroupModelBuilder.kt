/*
 * Maps one ticket group to its row model. One of two factory builders renders the tickets, chosen
 * by display mode. Sell, send, info and ticket-shown events go to listeners bound to this group,
 * and the shared colors and theme come from the factory.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_

internal class SingleTicketGroupModelBuilder(
    private val factory: EventTicketsEpoxyModelFactory,
    private val ticketGroups: EventTicketGroups,
) : (EventTicketGroup) -> EventTicketsSingleTicketGroupViewModel_ {

    override fun invoke(ticketGroup: EventTicketGroup) = EventTicketsSingleTicketGroupViewModel_()
        .ticketGroups(ticketGroups)
        .ticketGroup(ticketGroup)
        .tickets(
            when (ticketGroup.displayMode) {
                // Only BARCODE_RECTANGLE gets rectangle tickets, and every other display mode goes
                // to the square builder.
                EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> factory.buildBarcodeRectangleTickets(ticketGroup)
                else                                           -> factory.buildBarcodeSquareTickets(ticketGroup)
            }
        )
        .colors(factory.colors)
        .viewTheme(factory.toViewTheme(factory.topPositionSet))
        .onClickSell(ClickSellListener(this, ticketGroup))
        .onClickSend(ClickSendListener(this, ticketGroup))
        .onClickInfo { factory.listener.openAdditionalInfo(ticketGroup) }
        .onTicketShown { group, ticket ->
            factory.listener.onTicketShown(group, ticket)
        }
        .id_2(ticketGroup.id)
}
