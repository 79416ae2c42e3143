/*
 * Rebuilds an EventTicket.Barcode from a parcel and creates arrays of it on request.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.tickets.BarcodeType

public class EventTicketBarcodeAutoCreator : Parcelable.Creator<EventTicket.Barcode> {
    /**
     * When the flag is nonzero, the next int is used as an index into BarcodeType.values(), so an
     * ordinal outside that range throws.
     */
    override fun createFromParcel(parcel: Parcel): EventTicket.Barcode {
        return EventTicket.Barcode(
            type = if (parcel.readInt() != 0) BarcodeType.values()[parcel.readInt()] else null, 
            value = parcel.readString(), 
            url = parcel.readString(), 
            displayValue = parcel.readString()
        )
    }
    override fun newArray(size: Int): Array<EventTicket.Barcode?> {
        return arrayOfNulls(size)
    }
}
