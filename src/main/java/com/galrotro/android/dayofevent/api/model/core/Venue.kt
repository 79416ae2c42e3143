package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.LatLonLocation
import io.mironov.smuggler.AutoParcelable

/**
 * The event's venue as the day-of-event payloads give it: a name, its coordinates and an address.
 */
@SuppressLint("ParcelCreator")
data class Venue(
    val name: String,
    val coordinates: LatLonLocation,
    val address: Address? = null,
) : AutoParcelable {

    data class Address(
        val line1: String? = null,
        val line2: String? = null,
        val city: String? = null,
        val state: String? = null,
        @SerializedName("postal_code") val postalCode: String? = null,
        val country: String? = null,
    )

    override fun describeContents(): Int = 0

    // The order must match VenueAutoCreator: name, lat, lon, then a flag and the address lines.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(coordinates.getLat())
        parcel.writeDouble(coordinates.getLon())
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(address.line1)
            parcel.writeString(address.line2)
            parcel.writeString(address.city)
            parcel.writeString(address.state)
            parcel.writeString(address.postalCode)
            parcel.writeString(address.country)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Venue> = VenueAutoCreator()
    }
}
