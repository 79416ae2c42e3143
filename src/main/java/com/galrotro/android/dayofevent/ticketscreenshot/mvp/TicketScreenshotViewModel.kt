/*
 * Result of one screenshot load: either the start index with its image URIs, or Error.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.net.Uri

sealed class TicketScreenshotViewModel {
    data class Content(val startIndex: Int, val urls: List<Uri>) : TicketScreenshotViewModel()
    object Error : TicketScreenshotViewModel()
}
