/*
 * Pairs an optional Venue with a tracking flag from the JSON key "tracked" and carries it through
 * a Parcel in the layout TrackedVenue$$AutoCreator reads. TrackedVenuesResponse writes each list
 * entry with this same method. Both fields default to no venue and not tracked.
 */
package com.galrotro.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.venue.Venue
import com.galrotro.api.util.compareToSortNullLast
import io.mironov.smuggler.AutoParcelable
import java.util.Comparator

@SuppressLint("ParcelCreator")
data class TrackedVenue(
    var venue: Venue? = null,
    @SerializedName("tracked")
    var isTracking: Boolean = false
) : AutoParcelable {

    override fun describeContents(): Int = 0

    // Presence flag before the venue, then the tracking flag as an int
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val venue = this.venue
        if (venue != null) {
            parcel.writeInt(1)
            venue.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isTracking) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedVenue> = `TrackedVenue$$AutoCreator`()

        /**
         * Venue names go in exactly as stored, with no lowercasing, so any case folding depends on
         * compareToSortNullLast.
         */
        @JvmField
        val COMPARATOR_NAME = Comparator<TrackedVenue> { lhs, rhs ->
            val lhsName = lhs.venue?.name
            val rhsName = rhs.venue?.name

            lhsName.compareToSortNullLast(rhsName)
        }
    }
}
