package com.galrotro.api.model.performer

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.Image
import com.galrotro.api.model.Link
import com.galrotro.api.model.Taxonomy
import com.galrotro.api.model.social.SocialData
import io.mironov.smuggler.AutoParcelable

/**
 * The class declares no CREATOR field of its own, so the lint check for one is suppressed.
 */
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
     * Null taxonomies count as not sports; names match "sports" in any letter case.
     */
    fun isSports(): Boolean = taxonomies?.any { taxonomy ->
        taxonomy.name.equals(SPORTS, true)
    } ?: false

    /**
     * The constant is the receiver so a null type gives false instead of throwing.
     */
    fun isMusicFestival(): Boolean = MUSIC_FESTIVAL.equals(type, true)

    /**
     * Only the plain image URL counts; a filled images object alone still gives false.
     */
    fun hasImage(): Boolean {
        return image != null
    }

    fun getTrackingData(): HashMap<String, String?> {
        return hashMapOf(
            "performerId" to id.toString(),
            "performerName" to name,
            "performerType" to type
        )
    }

    /**
     * Falls back to the plain image when no image of that size exists, so this may still return
     * null.
     */
    fun getImage(size: Image.SquarishSize): String? {
        return images.getSquarishImage(size) ?: image
    }

    fun getImage(size: Image.LandscapeSize): String? {
        return images.getLandscapeImage(size) ?: image
    }

    /**
     * A blank logo URL counts as missing and falls back to the plain image.
     */
    fun getSmallImage(): String? {
        return officialLogo?.smallImageUrl?.takeIf { url -> url.isNotBlank() } ?: image
    }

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

    // The layout PerformerAutoCreator reads: a nullable value is a 0/1 flag and the value, a list
    // is a flag, a size and the items; images has no flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(url)
        parcel.writeString(image)
        images.writeToParcel(parcel, flags)
        parcel.writeString(homeVenueName)
        parcel.writeDouble(score)
        parcel.writeString(slug)
        parcel.writeString(type)
        writeList(parcel, taxonomies, flags)
        parcel.writeInt(if (hasUpcomingEvents) 1 else 0)
        writeList(parcel, links, flags)
        parcel.writeInt(if (primary) 1 else 0)
        writeNullable(parcel, stats, flags)
        writeNullable(parcel, colors, flags)
        writeNullable(parcel, officialLogo, flags)
        writeList(parcel, socialDataList, flags)
    }

    private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
        parcel.writeInt(if (value != null) 1 else 0)
        value?.writeToParcel(parcel, flags)
    }

    private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
        parcel.writeInt(if (list != null) 1 else 0)
        if (list != null) {
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Performer> = PerformerAutoCreator()

        const val SPORTS = "sports"
        const val MUSIC_FESTIVAL = "music_festival"
    }
}
