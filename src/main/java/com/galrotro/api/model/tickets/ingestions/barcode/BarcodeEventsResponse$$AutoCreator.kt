/*
 * Rebuilds a BarcodeEventsResponse from a Parcel: an Int count, then that many Events, matching
 * the order writeToParcel writes.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.event.Event

class `BarcodeEventsResponse$$AutoCreator` : Parcelable.Creator<BarcodeEventsResponse> {
    override fun createFromParcel(parcel: Parcel): BarcodeEventsResponse {
        val events = mutableListOf<Event>()
        val eventsSize = parcel.readInt()
        // A count of 3 reads three Events; a zero or negative count gives an empty range and reads
        // none.
        repeat((0 until eventsSize).count()) {
            events.add(Event.CREATOR.createFromParcel(parcel))
        }
        return BarcodeEventsResponse(events)
    }

    override fun newArray(size: Int): Array<BarcodeEventsResponse?> {
        return arrayOfNulls(size)
    }
}
