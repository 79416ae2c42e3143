/*
 * Reads a LocationAutocompleteResponse back from a Parcel in the order writeToParcel used.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.CityLocation

public class `LocationAutocompleteResponse$$AutoCreator` : Parcelable.Creator<LocationAutocompleteResponse> {
    override public fun createFromParcel(source: Parcel): LocationAutocompleteResponse {
        // A 0 flag gives null, and anything else is followed by a count and that many CityLocation
        // bodies.
        val cityLocations = if (source.readInt() != 0) ArrayList<CityLocation>().apply {
            val size = source.readInt()
            // When size is 0, the range is empty. When size is 2, two bodies are read.
            for (item in 0 .. (size - 1)) {
                add(CityLocation.CREATOR.createFromParcel(source))
            }
        } else null
        return LocationAutocompleteResponse(cityLocations
        )
    }
    override public fun newArray(size: Int): Array<LocationAutocompleteResponse?> = arrayOfNulls(size)
}
