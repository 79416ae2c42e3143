/*
 * Rebuilds TicketScreenData from a Parcel by reading values in the same order that writeToParcel
 * wrote them. Each list is read as a count followed by that many elements, and each nullable
 * object only when its presence int is nonzero. The result is passed to the primary constructor
 * positionally.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

class TicketScreenDataAutoCreator : Parcelable.Creator<TicketScreenData> {
    override fun createFromParcel(parcel: Parcel): TicketScreenData {
        val ticketGroupId = parcel.readString()
        // Reads the count, then exactly that many EventTickets. A count of 0 yields an empty list.
        val tickets = run {
            val size = parcel.readInt()
            val list = ArrayList<EventTicket>()
            for (i in 0 until size) {
                val ticket = EventTicket.CREATOR.createFromParcel(parcel)
                list.add(ticket)
            }
            list
        }
        // Any nonzero flag means an object follows; 0 means null and nothing else was written for
        // that field.
        val schedule = if (parcel.readInt() != 0)
            Schedule.CREATOR.createFromParcel(parcel) else null
        val eventTitle = if (parcel.readInt() != 0)
            TitleMetadata.CREATOR.createFromParcel(parcel) else null
        val imageUrl = parcel.readString()
        val eventId = parcel.readString()
        // Keeps null apart from empty. Flag 1 with size 0 gives an empty list, while flag 0 gives
        // null.
        val ticketMeta = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<TicketMeta>().apply {
                for (i in 0 until size) {
                    add(TicketMeta.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
        return TicketScreenData(ticketGroupId, tickets, schedule, eventTitle, imageUrl, eventId, ticketMeta)
    }

    override fun newArray(size: Int): Array<TicketScreenData?> =
        arrayOfNulls(size)
}
