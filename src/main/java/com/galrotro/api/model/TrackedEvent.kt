/*
 * Pairs an optional Event with a tracked flag, read from the JSON key "tracked", and carries it
 * through a Parcel. writeToParcel fixes the order that TrackedEvent$$AutoCreator reads back, so a
 * change on either side needs the same change on the other.
 */
package com.galrotro.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class TrackedEvent(
    var event: Event?,

    @SerializedName("tracked")
    var isTracked: Boolean
) : AutoParcelable {

    /**
     * Shallow copy: the new object holds the same Event reference as this one.
     */
    fun makeCopy(): TrackedEvent {
        return copy()
    }

    override fun describeContents(): Int = 0

    // Presence flag before the event, then the tracked flag as an int
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val event = this.event
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isTracked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedEvent> = `TrackedEvent$$AutoCreator`()
    }
}
