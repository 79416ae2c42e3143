/*
 * Holds one page of tracked venues, read from the JSON key "preferences", together with its
 * PaginatedMeta, and parcels both for TrackedVenuesResponse$$AutoCreator. The venue list defaults
 * to empty but may be null.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.PaginatedMeta
import io.mironov.smuggler.AutoParcelable

data class TrackedVenuesResponse(
    var meta: PaginatedMeta?,
    @SerializedName("preferences")
    var trackedVenues: List<TrackedVenue>? = mutableListOf()
) : AutoParcelable {

    override fun describeContents(): Int = 0

    // Meta as a parcelable, then a presence flag, the size and each venue
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable tags meta with its class so that readParcelable can rebuild it, and it
        // also writes a marker when meta is null.
        parcel.writeParcelable(meta, flags)
        val trackedVenues = this.trackedVenues
        if (trackedVenues != null) {
            parcel.writeInt(1)
            // For example, two venues are written as 1, 2, then each venue's own fields in turn.
            parcel.writeInt(trackedVenues.size)
            for (venue in trackedVenues) {
                venue.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedVenuesResponse> = `TrackedVenuesResponse$$AutoCreator`()
    }
}
