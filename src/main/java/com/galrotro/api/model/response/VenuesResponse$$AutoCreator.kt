/*
 * Reads a VenuesResponse from a Parcel as a flag followed, when nonzero, by a count and that many
 * venues, matching VenuesResponse.writeToParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.venue.Venue

class `VenuesResponse$$AutoCreator` : Parcelable.Creator<VenuesResponse> {
    override fun createFromParcel(parcel: Parcel): VenuesResponse {
        // A zero flag yields a null list. A nonzero flag with a count of 0 yields an empty list.
        val venues = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Venue>()
            for (i in 0..size - 1) {
                list.add(Venue.CREATOR.createFromParcel(parcel))
            }
            list
        }
        else {
            null
        }
        return VenuesResponse(venues)
    }

    override fun newArray(size: Int): Array<VenuesResponse?> {
        return arrayOfNulls(size)
    }
}
