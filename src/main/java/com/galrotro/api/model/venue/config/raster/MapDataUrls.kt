/*
 * Holds optional retina and normal map data URL strings, both null by default, and is Parcelable
 * through the AutoParcelable-built CREATOR field.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class MapDataUrls(
    var retina: String? = null,
    var normal: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDataUrls> = AutoParcelable.Companion.creator(MapDataUrls::class.java)
    }
}
