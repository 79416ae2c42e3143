/*
 * Rebuilds a TrackedPerformer from a Parcel: a presence int, the Performer via Performer.CREATOR
 * only when that int is nonzero, then the tracking int, where any nonzero value means true.
 */
package com.galrotro.api.model

class `TrackedPerformer$$AutoCreator` : android.os.Parcelable.Creator<TrackedPerformer> {
    override fun newArray(size: Int): Array<TrackedPerformer?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): TrackedPerformer {
        val performer: com.galrotro.api.model.performer.Performer? = if (source.readInt() != 0) com.galrotro.api.model.performer.Performer.CREATOR.createFromParcel(source) else null
        val isTracking: kotlin.Boolean = (source.readInt() != 0)
        return TrackedPerformer(
            performer = performer,
            isTracking = isTracking
        )
    }
}
