/*
 * Carries what a ticket screen shows (group id, tickets, schedule, title, image and event id) and
 * writes it to a Parcel in a fixed order that TicketScreenDataAutoCreator reads back. The
 * secondary constructor builds it from an EventTicketsResponse. writeToParcel writes each list as
 * a count followed by its elements, and puts a presence int before each nullable object.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class TicketScreenData(
    val ticketGroupId: String = "",
    val tickets: List<EventTicket> = emptyList(),
    val schedule: Schedule? = null,
    val eventTitle: TitleMetadata? = null,
    val imageUrl: String? = null,
    val eventId: String = "",
    val ticketMeta: List<TicketMeta>? = null
) : AutoParcelable {

    /**
     * A null ticket list becomes an empty list. The title falls back to shortTitle when
     * displayInfo has no title.
     */
    constructor(
        parent: EventTicketsResponse,
        ticketGroupId: String,
        tickets: List<EventTicket>?,
        ticketMeta: List<TicketMeta>?
    ) : this(
        ticketGroupId = ticketGroupId,
        tickets = tickets ?: emptyList(),
        schedule = parent.schedule,
        eventTitle = parent.displayInfo?.title ?: parent.displayInfo?.shortTitle,
        imageUrl = parent.displayInfo?.images?.performerWithFallback(),
        eventId = parent.eventId,
        ticketMeta = ticketMeta
    )

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel step by step. Any field added, removed or
     * reordered here must be changed there too, or every later read picks up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketGroupId)
        parcel.writeInt(tickets.size)
        for (ticket in tickets) {
            ticket.writeToParcel(parcel, flags)
        }
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (schedule != null) {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (eventTitle != null) {
            parcel.writeInt(1)
            eventTitle.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // writeString takes null directly, and readString returns it as null, so these strings
        // need no presence flag.
        parcel.writeString(imageUrl)
        parcel.writeString(eventId)
        // A flag comes before the size, so null and empty stay distinct. Null writes only 0, while
        // an empty list writes 1 and then 0.
        if (ticketMeta != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketMeta.size)
            for (meta in ticketMeta) {
                meta.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketScreenData> = TicketScreenDataAutoCreator()
    }
}
