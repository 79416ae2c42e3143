/*
 * Rebuilds an EventsResponse from a Parcel by reading fields in exactly the order writeToParcel
 * wrote them. It also supplies empty typed arrays for Parcelable.Creator.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.event.Event
import com.galrotro.api.model.response.meta.Meta

public class `EventsResponse$$AutoCreator` : Parcelable.Creator<EventsResponse> {
    override public fun createFromParcel(source: Parcel): EventsResponse {
        val meta = source.readParcelable<Meta>(Meta::class.java.classLoader)
        // A 0 flag yields null instead of the empty-list default, so a null list survives the
        // round trip.
        val events = if (source.readInt() != 0) ArrayList<Event>().apply {
            val size = source.readInt()
            // When size is 0, the range 0..-1 is empty and nothing is read. When size is 3,
            // indexes 0, 1 and 2 each read one event.
            for (item in 0 .. (size - 1)) {
                add(Event.CREATOR.createFromParcel(source))
            }
        } else null
        return EventsResponse(
            meta,
            events
        )
    }
    override public fun newArray(size: Int): Array<EventsResponse?> = arrayOfNulls(size)
}
