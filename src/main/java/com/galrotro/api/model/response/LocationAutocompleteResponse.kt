/*
 * Holds the city locations from the "locations" JSON key and writes them to a Parcel as a presence
 * flag, a count, and each location's own body. CREATOR reads them back in that order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.CityLocation

import io.mironov.smuggler.AutoParcelable

/**
 * The empty-list default applies only when the constructor is called without an argument, and it
 * still allows null.
 */
public data class LocationAutocompleteResponse(
        @SerializedName("locations") var cityLocations: List<CityLocation>? = ArrayList()
) : AutoParcelable {
    override public fun describeContents(): Int = 0

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        val cityLocations = this.cityLocations
        // presence flag, then size and items
        if (cityLocations != null) {
            parcel.writeInt(1)
            parcel.writeInt(cityLocations.size)
            for (location in cityLocations) {
                // Each location is written inline with no class name, so it must be read back
                // through CityLocation.CREATOR rather than readParcelable.
                location.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAutocompleteResponse> = `LocationAutocompleteResponse$$AutoCreator`()
    }
}
