/*
 * Wraps the raster map data URLs read from the JSON key map_data_urls; CREATOR is JvmField so
 * Android's Parcelable lookup finds it as a static field.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class RasterSource(
    @SerializedName("map_data_urls")
    var mapDataUrls: MapDataUrls? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RasterSource> = AutoParcelable.Companion.creator(RasterSource::class.java)
    }
}
