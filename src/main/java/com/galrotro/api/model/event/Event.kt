/*
 * Holds one event as Gson reads it from JSON (field names come from @SerializedName, and two UTC
 * dates use a custom adapter), and passes it between Android components as a Parcelable through
 * AutoParcelable. The body derives values from the raw fields rather than storing them. A lazily
 * cached taxonomy id is picked from the taxonomies list and drives the is* checks. A chosen
 * primary performer supplies images and performer recommendation ids. Nested Announcements and
 * Promotion types follow the same Gson and Parcelable pattern, each with its own CREATOR.
 */
package com.galrotro.api.model.event

import android.os.Parcelable
import android.annotation.SuppressLint
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter
import com.galrotro.api.model.Image
import com.galrotro.api.model.Link
import com.galrotro.api.model.ListingStats
import com.galrotro.api.model.Map
import com.galrotro.api.model.SimilarEvents
import com.galrotro.api.model.Taxonomy
import com.galrotro.api.model.performer.Performer
import com.galrotro.api.model.social.SocialData
import com.galrotro.api.model.venue.Venue
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * Represents an event
 */
@SuppressLint("ParcelCreator")
data class Event(
        @JvmField var id: Long = 0,
        @JvmField var title: String? = null,

        @SerializedName("short_title")
        var shortTitle: String? = null,

        var type: String? = null,
        var taxonomies: List<Taxonomy> = ArrayList(),
        var url: String? = null,
        var score: Double = 0.0,

        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("datetime_utc")
        var datetimeUTC: Date? = null,

        @SerializedName("date_tbd")
        var isDateTBD: Boolean = false,

        @SerializedName("time_tbd")
        var isTimeTBD: Boolean = false,

        @SerializedName("datetime_tbd")
        var isDatetimeTDB: Boolean = false,

        @SerializedName("concierge_available")
        var isConciergeAvailable: Boolean = false,

        var venue: Venue? = null,
        var performers: List<Performer>? = ArrayList(),

        var map: Map? = null,

        @SerializedName("general_admission")
        var isGeneralAdmission: Boolean = false,

        var links: List<Link>? = ArrayList(),
        @JvmField var stats: ListingStats = ListingStats(),

        @SerializedName("datetime_local")
        var datetimeLocal: Date? = null,

        @JvmField var near: Boolean = false,

        @SerializedName("announce_date")
        @JvmField var announceDate: Date? = null,

        @SerializedName("announcements")
        @JvmField var announcements: Event.Announcements? = null,

        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("visible_until_utc")
        @JvmField var visibleUntilUtc: Date? = null,

        @SerializedName("similar_events")
        @JvmField var similarEvents: SimilarEvents? = null,

        @SerializedName("is_open")
        @JvmField var isOpenEvent: Boolean = false,

        @SerializedName("social_data")
        @JvmField var socialDataList: List<SocialData>? = ArrayList(),

        @SerializedName("event_promotion")
        @JvmField val eventPromotion: Promotion? = null
) : AutoParcelable {
    // Parcelable lookup expects a static CREATOR field, and @JvmField exposes this companion value
    // as one instead of behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = AutoParcelable.Companion.creator(Event::class.java)
    }


    // The lazy value is computed once, on first access, so later changes to taxonomies are not
    // reflected; the delegate field is transient so Gson, which skips transient fields by default,
    // does not serialize it.
    @delegate:Transient
    val taxonomy: Long by lazy {
        calculateTaxonomy()
    }

    // Returns the stored Date object itself, so changes made through it also change datetimeLocal.
    val dateLocal: Date?
        get() {
            return this.datetimeLocal
        }

    // Scans entries in list order and returns at the first entry whose own id, or failing that its
    // parentId, is one of the four ids the is* methods test; e.g. [{id 5, parentId 2000000}, {id
    // 1000000}] yields 2000000 from the first entry. An empty list yields -1, and a list with no
    // match yields the first entry's id.
    private fun calculateTaxonomy(): Long {

        if (taxonomies.isEmpty()) {
            return -1
        }

        // Checks if this event is recognizable
        // We must make sure we check subcategories if needed, since taxonomy
        // is an array that can have any number of elements
        for (taxonomy in taxonomies) {
            // The entry's own id is checked before its parentId, and either return ends the whole
            // scan.
            when {
                (taxonomy.id == 2010000L || taxonomy.id == 1000000L || taxonomy.id == 2000000L || taxonomy.id == 3000000L) -> {
                    return taxonomy.id
                }
                (taxonomy.parentId == 2010000L || taxonomy.parentId == 1000000L || taxonomy.parentId == 2000000L || taxonomy.parentId == 3000000L) -> {
                    return taxonomy.parentId
                }
            }
        }

        // If this is a non recognized event, then we just return the first element
        return taxonomies[0].id
    }

    // In order to retrieve the most important performer for display purposes
    val primaryPerformer: Performer?
        get() {
            // The property is a mutable var, so it is copied to a local val to allow the null
            // smart cast.
            val performers = this.performers
            if (performers == null) {
                return null
            }

            for (performer in performers) {
                if (performer.primary) {
                    return performer
                }
            }
            // If no performer is flagged primary, the first one is used; this is null for an empty
            // list.
            return performers.firstOrNull()
        }

    // Both image overloads return null when there is no primary performer.
    fun getImage(size: Image.SquarishSize): String? {
        return primaryPerformer?.getImage(size)
    }

    fun getImage(size: Image.LandscapeSize): String? {
        return primaryPerformer?.getImage(size)
    }

    // Each is* check compares against the cached taxonomy, so an event with no taxonomies (-1)
    // answers false to all four.
    fun isTheater(): Boolean {
        return taxonomy == 3000000L
    }

    fun isConcert(): Boolean {
        return taxonomy == 2000000L
    }

    fun isMusicFestival(): Boolean {
        return taxonomy == 2010000L
    }

    fun isSport(): Boolean {
        return taxonomy == 1000000L
    }

    // When the primary performer is a music festival, collects ids of non-festival performers in
    // list order, capped at three: performers [festival, A, B, C, D] give [A, B, C]. Otherwise, or
    // if every performer is a festival, the result is just the primary id. It is empty when there
    // is no performer.
    fun getPerformerRecommendationIds(): List<Long> {
        val recommendationIds = ArrayList<Long>()

        val primary = primaryPerformer
        val primaryId = primary?.id

        // For music festivals, recommend up to three performers that are not festivals themselves
        if (primary != null && primary.isMusicFestival()) {
            val performers = this.performers
            if (performers != null) {
                for (performer in performers) {
                    val performerId = performer.id
                    if (!performer.isMusicFestival()) {
                        recommendationIds.add(performerId)
                    }
                    // The cap is tested after every performer, including skipped ones, so the loop
                    // stops right after the third id is added.
                    if (recommendationIds.size >= 3) {
                        break
                    }
                }
            }

        }
        if (primaryId != null && recommendationIds.size == 0) {
            recommendationIds.add(primaryId)
        }
        return recommendationIds
    }

    // title is a @JvmField, so Kotlin generates no getter; this explicit method supplies one
    // without a JVM signature clash, and getStats does the same for stats.
    fun getTitle(): String? {
        return title
    }

    fun getStats(): ListingStats {
        return stats
    }

    // id is always present as a string, while title and type may map to null values.
    fun getTrackingData(): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        params["eventId"] = id.toString()
        params["eventTitle"] = title
        params["eventType"] = type
        return params
    }

    data class Announcements(
            @SerializedName("checkout_disclosures")
            val checkoutDisclosures: CheckoutDisclosures? = null
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Announcements> = AutoParcelable.Companion.creator(Announcements::class.java)
        }


        data class CheckoutDisclosures(val messages: List<Message> = emptyList()) : AutoParcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CheckoutDisclosures> = AutoParcelable.Companion.creator(CheckoutDisclosures::class.java)
            }


            /**
             * Each message defaults to empty text when constructed without arguments.
             */
            data class Message(val text: String = "") : AutoParcelable {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Message> = AutoParcelable.Companion.creator(Message::class.java)
                }
            }
        }
    }

    data class Promotion(
            val headline: String,
            @SerializedName("additional_info")
            val additionalInfo: String? = null,
            val images: Images
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotion> = AutoParcelable.Companion.creator(Promotion::class.java)
        }


        /**
         * The JSON keys icon, png@2x and png@3x map to the three image variants, all declared
         * non-null.
         */
        data class Images(
                @SerializedName("icon")
                val svgIcon: String,
                @SerializedName("png@2x")
                val png2x: String,
                @SerializedName("png@3x")
                val png3x: String
        ) : AutoParcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Images> = AutoParcelable.Companion.creator(Images::class.java)
            }
        }
    }

    // The data class copy is shallow: lists and nested objects are shared with the original. The
    // taxonomy cache is recomputed in the copy because it is not a constructor property.
    fun makeCopy(): Event {
        return copy()
    }
}
