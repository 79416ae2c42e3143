/*
 * Rebuilds a Venue from a parcel in the order that Venue.writeToParcel writes it: the name,
 * latitude and longitude, then an address flag, and the six address strings only when that flag is
 * non-zero.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.LatLonLocation

class VenueAutoCreator : Parcelable.Creator<Venue> {
    override fun createFromParcel(parcel: Parcel): Venue {
        // Venue.name is non-null, so a null read back becomes an empty string.
        val name = parcel.readString() ?: ""
        val coordinates = LatLonLocation(parcel.readDouble(), parcel.readDouble())
        val address = if (parcel.readInt() != 0) {
            Venue.Address(
                line1 = parcel.readString(),
                line2 = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                postalCode = parcel.readString(),
                country = parcel.readString(),
            )
        } else {
            null
        }
        return Venue(name, coordinates, address)
    }

    override fun newArray(size: Int) = arrayOfNulls<Venue>(size)
}
