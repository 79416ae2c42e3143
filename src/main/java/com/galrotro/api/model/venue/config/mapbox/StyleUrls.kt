/*
 * Pairs optional raster and vector style URL strings, both null by default, and lets Android
 * rebuild them from a Parcel through CREATOR.
 */
package com.galrotro.api.model.venue.config.mapbox

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class StyleUrls(
    var raster: String? = null,
    var vector: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleUrls> = AutoParcelable.Companion.creator(StyleUrls::class.java)
    }
}
