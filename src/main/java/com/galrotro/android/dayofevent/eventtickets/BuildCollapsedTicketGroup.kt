/*
 * Builds the collapsed cell model for a whole ticket group at a given position. Tapping the cell
 * opens the carousel for that group through the factory's listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position

internal class BuildCollapsedTicketGroup(val factory: EventTicketsEpoxyModelFactory) :
    (EventTicketGroup, Position) -> EventTicketsCollapsedTicketGroupCellModel_ {
    override fun invoke(ticketGroup: EventTicketGroup, position: Position) =
        EventTicketsCollapsedTicketGroupCellModel_()
            .ticketGroup(ticketGroup)
            .colors(factory.colors)
            .position(position)
            .id("ticket_group_cell_" + ticketGroup.id)
            .listener(CollapsedTicketGroupOpenCarousel(this))
}
