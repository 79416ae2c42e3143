/*
 * Stateless selector that returns a ticket group's banner, or null when it has none.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal object GroupedTicketGroupBanner : (EventTicketGroup) -> EventTicketGroup.Banner? {
    override fun invoke(it: EventTicketGroup) = it.banner
}
