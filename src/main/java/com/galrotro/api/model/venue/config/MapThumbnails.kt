/*
 * Reads thumbnail image strings from the JSON keys 512x512 and 256x256 into large and small;
 * neither parameter has a default, so callers must pass both, though either may be null.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class MapThumbnails(@SerializedName("512x512") var large: String?,
                         @SerializedName("256x256") var small: String?) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapThumbnails> = AutoParcelable.Companion.creator(MapThumbnails::class.java)
    }
}
