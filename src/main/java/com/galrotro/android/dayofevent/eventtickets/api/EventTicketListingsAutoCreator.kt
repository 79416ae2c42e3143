/*
 * Rebuilds EventTicketListings from a Parcel by reading an element count, then that many listings
 * through the Listing creator, then the header string, which is the order the parcel must have
 * been written in.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class EventTicketListingsAutoCreator : Parcelable.Creator<EventTicketListings> {
    override fun createFromParcel(parcel: Parcel): EventTicketListings {
        return EventTicketListings(
            data = ArrayList<EventTicketListings.Listing>().also { destination ->
                val size = parcel.readInt()
                // A new Listing creator is made for each element, and each one reads its fields
                // from the current position in the shared parcel.
                repeat(size) {
                    destination.add(EventTicketListingsListingAutoCreator().createFromParcel(parcel))
                }
            },
            header = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<EventTicketListings?> = arrayOfNulls(size)
}
