/*
 * Passes the loaded tickets response, the group and all its tickets to the listener's openSend.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class SingleTicketGroupOpenSend(val outer: BuildSingleTicketGroup, val ticketGroup: EventTicketGroup) :
    () -> Unit {
    override fun invoke() = openSend()

    private fun openSend() {
        // Any eventData other than Content makes this cast throw ClassCastException, and the
        // response type argument is not checked.
        val eventTicketsData = (outer.factory.eventData as DayOfEventData.Content<EventTicketsResponse>).response
        outer.factory.listener.openSend(
            eventTicketsData,
            ticketGroup,
            ticketGroup.tickets
        )
    }
}
