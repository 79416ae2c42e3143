/*
 * Carries an optional meta object and an optional events list, and flattens both into a Parcel
 * that CREATOR reads back in the same order: meta first, then the events.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.event.Event
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

public data class EventsResponse(
        @JvmField var meta: Meta?,
        @JvmField var events: ArrayList<Event>? = ArrayList()
) : AutoParcelable {
    override public fun describeContents(): Int = 0

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        val meta = this.meta
        val events = this.events
        parcel.writeParcelable(meta, flags)
        // presence flag, then size and items
        if (events != null) {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                // Events are written inline with no class name, so the reader must rebuild each
                // one through Event.CREATOR. Two events give the ints 1 and 2, then two event
                // bodies.
                event.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventsResponse> = `EventsResponse$$AutoCreator`()
    }
}
