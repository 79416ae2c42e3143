/*
 * Opens the carousel for a tapped collapsed group through the factory's listener, passing only the
 * group.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class CollapsedTicketGroupOpenCarousel(val outer: BuildCollapsedTicketGroup) :
    (EventTicketGroup) -> Unit {
    override fun invoke(it: EventTicketGroup) {
        outer.factory.listener.openCarousel(it)
    }
}
