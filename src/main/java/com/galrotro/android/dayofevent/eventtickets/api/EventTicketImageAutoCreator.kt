/*
 * Rebuilds an EventTicket.Image from a parcel by reading back its single nullable URL, and creates
 * null-filled arrays on request.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

public class EventTicketImageAutoCreator : Parcelable.Creator<EventTicket.Image> {
    override fun createFromParcel(parcel: Parcel): EventTicket.Image {
        return EventTicket.Image(
            url = parcel.readString()
        )
    }
    override fun newArray(size: Int): Array<EventTicket.Image?> {
        return arrayOfNulls(size)
    }
}
