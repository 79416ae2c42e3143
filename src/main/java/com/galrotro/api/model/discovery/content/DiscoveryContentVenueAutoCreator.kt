/*
 * Rebuilds a DiscoveryContentVenue from a Parcel. It relies on Kotlin evaluating constructor
 * arguments left to right, so the strings, the venue and the tracking flag are read in the order
 * they were written.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.venue.Venue

class `DiscoveryContentVenue$$AutoCreator`: Parcelable.Creator<DiscoveryContentVenue> {

    override fun createFromParcel(parcel: Parcel): DiscoveryContentVenue {
        return DiscoveryContentVenue(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            Venue.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<DiscoveryContentVenue?> {
        return arrayOfNulls(size)
    }
}
