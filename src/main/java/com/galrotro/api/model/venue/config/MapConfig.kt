/*
 * Holds a venue map's settings, read from JSON by Gson and passed between Android components as a
 * Parcelable; the JSON key vfs fills viewFromSeat, and every field has a default.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * Model class encoding configuration values for the map
 */

data class MapConfig(
    var sources: MapSources? = null,
    var thumbnail: MapThumbnails? = null,
    @SerializedName("vfs")
    var viewFromSeat: ViewFromSeat? = null,
    var seatview: SeatView? = null,
    var id: Long = 0L
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapConfig> = AutoParcelable.Companion.creator(MapConfig::class.java)
    }
}
