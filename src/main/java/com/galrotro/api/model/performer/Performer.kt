/*
 * Holds one performer as mapped from JSON by Gson through the @SerializedName keys, plus helpers
 * that derive a sports or festival check, pick an image URL with fallbacks, and build tracking
 * values. Parceling is split in two: writeToParcel here writes the fields, and the companion
 * CREATOR hands reading to PerformerAutoCreator. Both sides must list the same fields in the same
 * order. The nested PerformerStats follows the same pattern with PerformerStatsAutoCreator.
 */
package com.galrotro.api.model.performer

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.helper.writeFlag
import com.galrotro.api.model.helper.writeNullable
import com.galrotro.api.model.helper.writeNullableList
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.Image
import com.galrotro.api.model.Link
import com.galrotro.api.model.Taxonomy
import com.galrotro.api.model.social.SocialData
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class Performer(
    @JvmField var id: Long = 0L,
    @JvmField var name: String? = null,
    @JvmField @SerializedName("short_name") var shortName: String? = null,
    @JvmField var url: String? = null,
    @JvmField var image: String? = null,
    @JvmField var images: Image = Image(),
    @JvmField @SerializedName("home_venue_name") var homeVenueName: String? = null,
    @JvmField var score: Double = 0.0,
    @JvmField var slug: String? = null,
    @JvmField var type: String? = null,
    @JvmField var taxonomies: List<Taxonomy>? = ArrayList(),
    @JvmField @SerializedName("has_upcoming_events") var hasUpcomingEvents: Boolean = false,
    @JvmField var links: List<Link>? = ArrayList(),
    @JvmField var primary: Boolean = false,
    @JvmField var stats: PerformerStats? = PerformerStats(),
    @JvmField var colors: PerformerColors? = null,
    @JvmField @SerializedName("official_logo") var officialLogo: PerformerOfficialLogo? = PerformerOfficialLogo(),
    @JvmField @SerializedName("social_data") var socialDataList: List<SocialData>? = ArrayList()
) : AutoParcelable {

    /**
     * Returns true as soon as any taxonomy name equals "sports" ignoring case, so "Sports"
     * matches. A null or empty list gives false.
     */
    fun isSports(): Boolean = taxonomies?.any { taxonomy ->
        taxonomy.name.equals(SPORTS, true)
    } ?: false

    /**
     * Calling equals on the constant lets a null type give false rather than throw.
     */
    fun isMusicFestival(): Boolean = MUSIC_FESTIVAL.equals(type, true)

    fun hasImage(): Boolean {
        return image != null
    }

    /**
     * The id is always turned into a string, while name and type can be null values in the map.
     */
    fun getTrackingData(): HashMap<String, String?> {
        return hashMapOf(
            "performerId" to id.toString(),
            "performerName" to name,
            "performerType" to type
        )
    }

    /**
     * Uses the sized squarish URL when Image has one and otherwise falls back to the plain image
     * string, which may itself be null.
     */
    fun getImage(size: Image.SquarishSize): String? {
        return images.getSquarishImage(size) ?: image
    }

    fun getImage(size: Image.LandscapeSize): String? {
        return images.getLandscapeImage(size) ?: image
    }

    /**
     * The logo URL is used only when it is non-null and not blank, so a value such as " " falls
     * through to image.
     */
    fun getSmallImage(): String? {
        return officialLogo?.smallImageUrl?.takeIf { url -> url.isNotBlank() } ?: image
    }

    /**
     * Holds counts nested under the performer. Its parcel layout is just the one int that
     * PerformerStatsAutoCreator reads.
     */
    data class PerformerStats(
        @JvmField @SerializedName("event_count") var eventCount: Int = 0
    ) : AutoParcelable {

        fun getEventCount(): Int = eventCount

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(eventCount)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PerformerStats> = PerformerStatsAutoCreator()
        }
    }

    // The layout PerformerAutoCreator reads; images has no flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading back depends only on order, so any field added, removed or moved here must
        // change PerformerAutoCreator in the same way.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(url)
        parcel.writeString(image)
        // Since images cannot be null, it is written inline with no presence flag, and the reader
        // calls Image.CREATOR directly.
        images.writeToParcel(parcel, flags)
        parcel.writeString(homeVenueName)
        parcel.writeDouble(score)
        parcel.writeString(slug)
        parcel.writeString(type)
        parcel.writeNullableList(taxonomies, flags)
        // The creator reads this back as an int and treats any nonzero value as true.
        parcel.writeFlag(hasUpcomingEvents)
        parcel.writeNullableList(links, flags)
        parcel.writeFlag(primary)
        // The creator first reads an int presence flag, where zero means null, and only then the
        // object's own fields.
        parcel.writeNullable(stats, flags)
        parcel.writeNullable(colors, flags)
        parcel.writeNullable(officialLogo, flags)
        parcel.writeNullableList(socialDataList, flags)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Performer> = PerformerAutoCreator()

        const val SPORTS = "sports"
        const val MUSIC_FESTIVAL = "music_festival"
    }
}
