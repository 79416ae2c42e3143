/*
 * Reads a TrackedEvent back from a Parcel in the order writeToParcel used: a presence int, the
 * Event through Event.CREATOR only when that int is nonzero, then the tracked int.
 */
package com.galrotro.api.model

class `TrackedEvent$$AutoCreator` : android.os.Parcelable.Creator<TrackedEvent> {
    override fun newArray(size: Int): Array<TrackedEvent?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): TrackedEvent {
        val event: com.galrotro.api.model.event.Event? = if (source.readInt() != 0) com.galrotro.api.model.event.Event.CREATOR.createFromParcel(source) else null
        val isTracked: kotlin.Boolean = (source.readInt() != 0)
        return TrackedEvent(
            event = event,
            isTracked = isTracked
        )
    }
}
