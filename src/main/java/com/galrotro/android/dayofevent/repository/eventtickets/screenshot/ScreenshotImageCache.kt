/*
 * Extends the image cache for ticket responses with a lookup that gives, for one ticket in its
 * group, an Observable of its screenshot URI.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Observable

interface ScreenshotImageCache : DayOfEventImageCache<EventTicketsResponse?> {
    fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri>
}
