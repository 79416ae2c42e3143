/*
 * An import of tickets: its id, its status, the ticket groups it holds, its creation time and a
 * PDF file name. The keys "ticket_groups", "created_at" and "pdf_filename" fill the camel-case
 * fields. When built with defaults, ticketGroups is an empty list, id is 0 and the other fields
 * are null.
 */
package com.galrotro.api.model.tickets.ingestions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.TicketGroup
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * Tickets the user brought in from elsewhere, and how far that import is.
 */
data class TicketIngestion(
    @JvmField var id: Long = 0,
    @JvmField var status: TicketIngestionStatus? = null,
    @JvmField @SerializedName("ticket_groups") var ticketGroups: List<TicketGroup>? = ArrayList(),
    @JvmField @SerializedName("created_at") var createdAt: Date? = null,
    @JvmField @SerializedName("pdf_filename") var pdfFilename: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketIngestion> = AutoParcelable.Companion.creator(TicketIngestion::class.java)
    }
}
