/*
 * Pairs a ticket with an Observable of its stored screenshot URI.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import io.reactivex.Observable

data class ScreenshotTicketMeta(
    val screenshotUri: Observable<Uri>,
    private val ticket: EventTicket
)
