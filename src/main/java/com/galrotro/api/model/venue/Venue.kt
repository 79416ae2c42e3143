/*
 * Holds venue data that Gson can map from snake_case JSON keys through SerializedName, and
 * flattens it to and from an Android Parcel. writeToParcel writes fields in a fixed order, and the
 * Venue and VenueStats creators read them back in that same order, so adding, removing or
 * reordering a field means editing both. Nested objects write themselves through their own
 * writeToParcel and are read through their CREATOR. Each companion CREATOR is exposed as a static
 * field, which is where Parcelable reconstruction looks for it.
 */
package com.galrotro.api.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.Image
import com.galrotro.api.model.LatLonLocation
import com.galrotro.api.model.Link
import io.mironov.smuggler.AutoParcelable

/**
 * Every parameter has a default, which provides the no-argument constructor the creator calls
 * before assigning each field.
 */
data class Venue(
    @JvmField
    var id: Long = 0,
    var city: String? = null,
    var country: String? = null,
    var name: String? = null,
    @SerializedName("extended_address")
    var extendedAddress: String? = null,
    var url: String? = null,
    var state: String? = null,
    @JvmField
    var links: List<Link>? = ArrayList(),
    var score: Float = 0f,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    var location: LatLonLocation? = null,
    var address: String? = null,
    @SerializedName("display_location")
    var displayLocation: String? = null,
    var images: Image? = Image(),
    @JvmField
    var image: String? = null,
    @JvmField
    var stats: VenueStats? = VenueStats()
) : AutoParcelable {

    fun getStats(): VenueStats? = stats

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(name)
        parcel.writeString(extendedAddress)
        parcel.writeString(url)
        parcel.writeString(state)
        // Reading the property into a local lets the null check and the writes use one value. Two
        // links are written as 1, 2, link, link.
        val linkList = links
        if (linkList != null) {
            parcel.writeInt(1)
            parcel.writeInt(linkList.size)
            for (link in linkList) {
                link.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(score)
        parcel.writeString(postalCode)
        val locationValue = location
        if (locationValue != null) {
            parcel.writeInt(1)
            locationValue.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(address)
        parcel.writeString(displayLocation)
        val imagesValue = images
        if (imagesValue != null) {
            parcel.writeInt(1)
            imagesValue.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        val statsValue = stats
        if (statsValue != null) {
            parcel.writeInt(1)
            statsValue.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    data class VenueStats(
        @JvmField
        @SerializedName("event_count")
        var eventCount: Int = 0
    ) : AutoParcelable {

        fun getEventCount(): Int = eventCount

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This int is the whole VenueStats record, matching the creator's single readInt.
            parcel.writeInt(eventCount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VenueStats> = `Venue$VenueStats$$AutoCreator`()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Venue> = `Venue$$AutoCreator`()
    }
}
