/*
 * Describes one venue configuration: whether it is the default, its map settings, its id, and the
 * JSON title exposed as venueName; all fields default, giving false, null and 0L.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class VenueConfig(@SerializedName("default") var defaultConfig: Boolean = false,
                       @SerializedName("map_config") var mapConfig: MapConfig? = null,
                       @SerializedName("id") var id: Long = 0L,
                       @SerializedName("title") var venueName: String? = null) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueConfig> = AutoParcelable.Companion.creator(VenueConfig::class.java)
    }
}
