/*
 * Parcelable coordinate pair read from the JSON keys "lat" and "lon". getLat and getLon turn a
 * missing value into 0.0, so a missing coordinate and an actual zero look the same.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class LatLonLocation @JvmOverloads constructor(
    @SerializedName("lat")
    val _lat: Double?,
    @SerializedName("lon")
    val _lon: Double?,
    val accuracy: Float? = null,
) : AutoParcelable {
    fun getLat(): Double = _lat ?: DEFAULT_VALUE
    fun getLon(): Double = _lon ?: DEFAULT_VALUE

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLonLocation> = AutoParcelable.Companion.creator(LatLonLocation::class.java)

        private const val DEFAULT_VALUE = 0.0
    }
}
