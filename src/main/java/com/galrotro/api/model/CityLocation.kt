/*
 * Mutable, parcelable record of a city-level place whose fields all default to zero or null, so an
 * empty instance can be built and then filled in.
 */
package com.galrotro.api.model

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class CityLocation(
    var id: Long = 0,
    var location: LatLonLocation? = null,
    var city: String? = null,
    var country: String? = null,
    var areaCode: String? = null,
    var metroCode: String? = null,
    var state: String? = null,
    var score: Double = 0.0,
    var postalCode: String? = null,
    var range: String? = null,
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityLocation> = AutoParcelable.Companion.creator(CityLocation::class.java)
    }

    override fun describeContents(): Int = 0
}
