/*
 * Rebuilds an EventTicket from a parcel in the order its writeToParcel uses, and creates arrays of
 * it on request.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.TicketMeta

public class EventTicketAutoCreator : Parcelable.Creator<EventTicket> {
    /**
     * The id is read with a non-null assertion, so a parcel holding a null id string throws. Meta
     * reads the count first and then creates that many tags in index order, which matches the
     * order they were written.
     */
    override fun createFromParcel(parcel: Parcel): EventTicket {
        return EventTicket(
            id = parcel.readString()!!, 
            notes = parcel.readString(), 
            barcode = if (parcel.readInt() != 0) EventTicket.Barcode.CREATOR.createFromParcel(parcel) else null, 
            image = if (parcel.readInt() != 0) EventTicket.Image.CREATOR.createFromParcel(parcel) else null, 
            googlePayUrl = parcel.readString(), 
            _meta = if (parcel.readInt() != 0) MutableList<TicketMeta>(parcel.readInt()) { TicketMeta.CREATOR.createFromParcel(parcel) } else null
        )
    }
    override fun newArray(size: Int): Array<EventTicket?> {
        return arrayOfNulls(size)
    }
}
