/*
 * Rebuilds a TrackedVenuesResponse in writeToParcel's order: meta through readParcelable, then a
 * presence int, a count, and that many TrackedVenue entries from TrackedVenue.CREATOR.
 */
package com.galrotro.api.model

class `TrackedVenuesResponse$$AutoCreator` : android.os.Parcelable.Creator<TrackedVenuesResponse> {
    override fun newArray(size: Int): Array<TrackedVenuesResponse?> = kotlin.arrayOfNulls(size)

    override fun createFromParcel(source: android.os.Parcel): TrackedVenuesResponse {
        val meta: com.galrotro.api.model.response.meta.PaginatedMeta? = source.readParcelable(com.galrotro.api.model.response.meta.PaginatedMeta::class.java.classLoader)
        // A zero flag gives null rather than the constructor's empty default, because null is
        // passed explicitly. A flag of 1 with a count of 0 gives an empty ArrayList.
        val trackedVenues: kotlin.collections.ArrayList<com.galrotro.api.model.TrackedVenue>? = if (source.readInt() != 0) {
            val _trackedVenuesCount: kotlin.Int = source.readInt()
            val _trackedVenues: kotlin.collections.ArrayList<com.galrotro.api.model.TrackedVenue> = kotlin.collections.ArrayList()
            // When the count is zero or below, no entries are read.
            repeat(_trackedVenuesCount) {
                val item: com.galrotro.api.model.TrackedVenue = com.galrotro.api.model.TrackedVenue.CREATOR.createFromParcel(source)
                _trackedVenues.add(item)
            }
            _trackedVenues
        } else null
        return TrackedVenuesResponse(
            meta = meta,
            trackedVenues = trackedVenues
        )
    }
}
