/*
 * Reads a TrackedVenue back in writeToParcel's order: a presence int, the Venue via Venue.CREATOR
 * when that int is nonzero, then the tracking int. TrackedVenuesResponse's creator calls this once
 * per list entry.
 */
package com.galrotro.api.model

class `TrackedVenue$$AutoCreator` : android.os.Parcelable.Creator<TrackedVenue> {
    override fun newArray(size: Int): Array<TrackedVenue?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): TrackedVenue {
        val venue: com.galrotro.api.model.venue.Venue? = if (source.readInt() != 0) com.galrotro.api.model.venue.Venue.CREATOR.createFromParcel(source) else null
        val isTracking: kotlin.Boolean = (source.readInt() != 0)
        return TrackedVenue(
            venue = venue,
            isTracking = isTracking
        )
    }
}
