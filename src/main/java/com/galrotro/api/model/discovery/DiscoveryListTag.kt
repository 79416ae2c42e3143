/*
 * Maps the tag strings used by discovery lists to enum constants and back through serializedName.
 */
package com.galrotro.api.model.discovery

enum class DiscoveryListTag(val serializedName: String) {
    DISCOVER("discover"),
    NEW_FOR_TRACKED_PERFORMERS("new_for_tracked_performers"),
    POPULAR("popular"),
    RECENTLY_VIEWED_EVENTS("recently_viewed_events"),
    RECOMMENDED_FOR_TRACKED_PERFORMERS("recommended_for_tracked_performers"),
    RECOMMENDED_THIS_WEEKEND("recommended_this_weekend"),
    TRACKED_EVENTS("tracked_events");

    companion object {
        @JvmStatic
        fun fromSerializedName(tag: String?): DiscoveryListTag? {
            // Returns null for a null or unknown tag. The match is exact and case-sensitive, so
            // "Popular" finds nothing while "popular" gives POPULAR.
            return DiscoveryListTag.values().find { it.serializedName == tag }
        }
    }
}
