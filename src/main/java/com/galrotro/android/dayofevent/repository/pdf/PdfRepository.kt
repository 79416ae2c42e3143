package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

import io.reactivex.Observable

/**
 * Starts PDF downloads without returning a result. The outcome arrives through the
 * pdfDownloadUpdates stream. The interface also purges cached day-of-event files.
 */
interface PdfRepository : DayOfEventCachePurger {
    fun pdfDownloadUpdates(): Observable<PdfDownloadState>
    fun downloadPdf(
        ticketGroupId: String,
        url: String,
        eventId: String,
    )
}
