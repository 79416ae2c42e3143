/*
 * Holds the Mapbox GL style URLs read by Gson from the JSON key style_urls, and is Parcelable
 * through a CREATOR built by AutoParcelable.
 */
package com.galrotro.api.model.venue.config.mapbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class MapboxGLSource(

    @SerializedName("style_urls")
    var styleUrls: StyleUrls? = null

) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapboxGLSource> = AutoParcelable.Companion.creator(MapboxGLSource::class.java)
    }
}
