package com.galrotro.android.dayofevent.repository.pdf

/**
 * id holds the ticketGroupId passed to downloadPdf; eventId, the event the PDF belongs to, names its
 * cache file, which the purge matches against the events still held.
 */
data class PdfRequestData(
    val id: String,
    val url: String,
    val eventId: String,
)
