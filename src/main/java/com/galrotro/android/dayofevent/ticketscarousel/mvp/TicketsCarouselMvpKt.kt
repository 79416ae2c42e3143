/*
 * Finds a group by id in a tickets response, or returns null.
 */
@file:JvmName("TicketsCarouselMvpKt")

package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

// Ticket groups are searched first, then passes.
internal fun EventTicketsResponse.ticketGroupOrPassWithId(id: String): EventTicketGroup? {
    // firstOrNull picks the earliest match, and a missing list falls through to the next search.
    return this.ticketGroups?.data?.firstOrNull { it.id == id }
        ?: this.passes?.data?.firstOrNull { it.id == id }
}
