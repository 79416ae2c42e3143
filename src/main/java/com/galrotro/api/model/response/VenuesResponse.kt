/*
 * Wraps a list of venues and writes it to a Parcel as a presence flag, a count and each venue in
 * turn. This lets the paired creator rebuild the same list, or null.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.venue.Venue

import io.mironov.smuggler.AutoParcelable

data class VenuesResponse(
        @JvmField
        var venues: List<Venue>? = ArrayList<Venue>()
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val venues = this.venues
        // a presence flag precedes the list
        if (venues != null) {
            parcel.writeInt(1)
            parcel.writeInt(venues.size)
            for (venue in venues) {
                venue.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenuesResponse> = `VenuesResponse$$AutoCreator`()
    }
}
