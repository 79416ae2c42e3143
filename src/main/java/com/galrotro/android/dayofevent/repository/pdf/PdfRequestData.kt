package com.galrotro.android.dayofevent.repository.pdf

/**
 * id holds the ticketGroupId passed to downloadPdf.
 */
data class PdfRequestData(
    val id: String,
    val url: String
)
