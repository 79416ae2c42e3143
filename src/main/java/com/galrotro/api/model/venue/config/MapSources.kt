/*
 * Groups the map's render sources; mapboxgl and raster are both nullable and default to null, so
 * either, both or neither may be present.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import com.galrotro.api.model.venue.config.mapbox.MapboxGLSource
import com.galrotro.api.model.venue.config.raster.RasterSource

import io.mironov.smuggler.AutoParcelable

data class MapSources(
        var mapboxgl: MapboxGLSource? = null,
        var raster: RasterSource? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapSources> = AutoParcelable.Companion.creator(MapSources::class.java)
    }
}
