/*
 * Holds the venue configurations parsed from the venue_configs JSON key along with meta, and
 * writes both into a Parcel for the paired creator. The list defaults to empty, but it can be set
 * to null, and the parcel format keeps null distinct from empty.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta
import com.galrotro.api.model.venue.config.VenueConfig

import io.mironov.smuggler.AutoParcelable

/**
 * model representing the API response for configs
 */

data class VenueConfigsResponse(
        @JvmField
        var meta: Meta? = null,

        @JvmField
        @SerializedName("venue_configs")
        var configs: List<VenueConfig>? = ArrayList<VenueConfig>()
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy lets the mutable property be smart-cast after the null check.
        val configs = this.configs
        parcel.writeParcelable(meta, flags)
        // a presence flag precedes the list
        if (configs != null) {
            parcel.writeInt(1)
            // The count tells the reader how many configs to read. For example, two configs write
            // 1, then 2, then each config in turn.
            parcel.writeInt(configs.size)
            for (config in configs) {
                config.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueConfigsResponse> = `VenueConfigsResponse$$AutoCreator`()
    }
}
