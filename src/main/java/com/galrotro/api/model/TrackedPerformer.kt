/*
 * Pairs an optional Performer with a tracking flag from the JSON key "tracked", carries it through
 * a Parcel in the order TrackedPerformer$$AutoCreator reads, and offers a name ordering for lists.
 * Both fields default, so TrackedPerformer() holds no performer and is not tracked.
 */
package com.galrotro.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performer.Performer
import com.galrotro.api.util.compareToSortNullLast
import io.mironov.smuggler.AutoParcelable
import java.util.Comparator
import java.util.Locale

@SuppressLint("ParcelCreator")
data class TrackedPerformer(
    var performer: Performer? = null,

    @SerializedName("tracked")
    var isTracking: Boolean = false
) : AutoParcelable {

    /**
     * Shallow copy: the new object holds the same Performer reference as this one.
     */
    fun makeCopy(): TrackedPerformer {
        return copy()
    }

    override fun describeContents(): Int = 0

    // Presence flag before the performer, then the tracking flag as an int
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val performer = this.performer
        if (performer != null) {
            parcel.writeInt(1)
            performer.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isTracking) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedPerformer> = `TrackedPerformer$$AutoCreator`()
        /**
         * Compares performer names lowercased with Locale.US, so "bob" and "Bob" reach
         * compareToSortNullLast as the same string. A missing performer or a missing name becomes
         * null, and compareToSortNullLast handles that case.
         */
        @JvmField
        val COMPARATOR_NAME = Comparator<TrackedPerformer> { lhs, rhs ->
            val lhsName = lhs.performer?.name?.lowercase(Locale.US)
            val rhsName = rhs.performer?.name?.lowercase(Locale.US)

            lhsName.compareToSortNullLast(rhsName)
        }
    }
}
