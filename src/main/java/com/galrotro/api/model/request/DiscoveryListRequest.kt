/*
 * Builds a parcelable request for a discovery list, made of a path and id, a query map of
 * parameters and five sets of numeric ids. The nested Builder stages scalar query values in a
 * StringMapBuilder and keeps arguments and filter parameters in its own maps. It adds ids straight
 * into the single request instance it owns. build() removes null-valued query entries, creates the
 * query map from the arguments, adds the staged values and then the filter parameters, and returns
 * that same instance.
 */
package com.galrotro.api.model.request

import android.os.Parcelable
import android.annotation.SuppressLint
import com.galrotro.api.util.GalroTroQueryMap
import com.galrotro.java.util.StringMapBuilder
import io.mironov.smuggler.AutoParcelable
import java.util.Date
import java.util.HashMap

/**
 * Parcelling comes from AutoParcelable through the CREATOR in the companion object. The id sets
 * default to empty mutable sets, so the Builder can add to them directly.
 */
@SuppressLint("ParcelCreator")
data class DiscoveryListRequest(
    @JvmField var path: String? = null,
    @JvmField var id: String? = null,
    @JvmField var queryMap: GalroTroQueryMap? = null,
    @JvmField var taxonomyIds: MutableSet<Long> = HashSet(),
    @JvmField var genreIds: MutableSet<Long> = HashSet(),
    @JvmField var venueIds: MutableSet<Long> = HashSet(),
    @JvmField var performerIds: MutableSet<Long> = HashSet(),
    @JvmField var eventIds: MutableSet<Long> = HashSet()
) : AutoParcelable {

    /**
     * Every build() call returns the same request object, so ids added after one build also show
     * up in a request already returned.
     */
    class Builder {

        private val request = DiscoveryListRequest()

        /**
         * Scalar query values are staged here under the QUERY_ constants. A null passed to a
         * nullable setter is removed in build().
         */
        private val mapBuilder = StringMapBuilder.create()

        /**
         * Kept apart from mapBuilder because arguments seed the query map in build(), before any
         * other values are added.
         */
        private val arguments: HashMap<String, List<String>> = HashMap()
        /**
         * Values are lists of arbitrary objects, so they go in through putAllObjects rather than
         * putAll.
         */
        private val filterParameters: HashMap<String, List<Any>> = HashMap()

        fun setPath(path: String?): Builder {
            request.path = path
            return this
        }

        fun setId(id: String?): Builder {
            request.id = id
            return this
        }

        fun setIsGroup(isGroup: Boolean): Builder {
            mapBuilder.put(QUERY_IS_GROUP, isGroup)
            return this
        }

        fun setEntryTypes(entryTypes: Array<String>): Builder {
            mapBuilder.put(QUERY_ENTRY_TYPES, entryTypes)
            return this
        }

        fun setRefresh(refresh: Boolean): Builder {
            mapBuilder.put(QUERY_REFRESH, refresh)
            return this
        }

        fun setMetadataOnly(metadataOnly: Boolean): Builder {
            mapBuilder.put(QUERY_METADATA_ONLY, metadataOnly)
            return this
        }

        fun setUuid(uuid: String?): Builder {
            mapBuilder.put(QUERY_UUID, uuid)
            return this
        }

        fun setDeviceId(deviceId: String?): Builder {
            mapBuilder.put(QUERY_DEVICE_ID, deviceId)
            return this
        }

        fun setAdvertisingId(advertisingId: String?): Builder {
            mapBuilder.put(QUERY_ADVERTISING_ID, advertisingId)
            return this
        }

        fun setIfaDoNotTrack(ifaDoNotTrack: Boolean): Builder {
            mapBuilder.put(QUERY_IFA_DO_NOT_TRACK, ifaDoNotTrack)
            return this
        }

        fun setLatitude(latitude: Float): Builder {
            mapBuilder.put(QUERY_LATITUDE, latitude)
            return this
        }

        fun setLongitude(longitude: Float): Builder {
            mapBuilder.put(QUERY_LONGITUDE, longitude)
            return this
        }

        /**
         * Start times use a .gte key and end times a .lte key, so a start and end pair bounds a
         * range on either the UTC or the local datetime field.
         */
        fun setDatetimeStartUtc(datetimeStartUtc: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_START_UTC, datetimeStartUtc)
            return this
        }

        fun setDatetimeEndUtc(datetimeEndUtc: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_END_UTC, datetimeEndUtc)
            return this
        }

        fun setDatetimeStartLocal(datetimeStartLocal: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_START_LOCAL, datetimeStartLocal)
            return this
        }

        fun setDatetimeEndLocal(datetimeEndLocal: Date): Builder {
            mapBuilder.put(QUERY_DATETIME_END_LOCAL, datetimeEndLocal)
            return this
        }

        fun setSort(sort: String?): Builder {
            mapBuilder.put(QUERY_SORT, sort)
            return this
        }

        fun setContext(context: String?): Builder {
            mapBuilder.put(QUERY_CONTEXT, context)
            return this
        }

        /**
         * Adds to the existing set rather than replacing it, and the set drops duplicates. For
         * example, setTaxonomyIds(listOf(1, 2)) then setTaxonomyIds(listOf(2, 3)) leaves {1, 2,
         * 3}, and the other id setters behave the same way.
         */
        fun setTaxonomyIds(taxonomyIds: List<Long>): Builder {
            request.taxonomyIds.addAll(taxonomyIds)
            return this
        }

        fun setGenreIds(genreIds: List<Long>): Builder {
            request.genreIds.addAll(genreIds)
            return this
        }

        fun setVenueIds(venueIds: List<Long>): Builder {
            request.venueIds.addAll(venueIds)
            return this
        }

        fun setPerformerIds(performerIds: List<Long>): Builder {
            request.performerIds.addAll(performerIds)
            return this
        }

        fun setEventIds(eventIds: List<Long>): Builder {
            request.eventIds.addAll(eventIds)
            return this
        }

        fun setStaticListKey(staticListKey: String?): Builder {
            mapBuilder.put(QUERY_STATIC_LIST_KEY, staticListKey)
            return this
        }

        fun setTag(tag: String?): Builder {
            mapBuilder.put(QUERY_TAG, tag)
            return this
        }

        fun setOrientation(orientation: String?): Builder {
            mapBuilder.put(QUERY_ORIENTATION, orientation)
            return this
        }

        /**
         * Passing null stages a null that build() removes, so no page parameter is sent; the same
         * holds for both per-page setters.
         */
        fun setPage(page: Long?): Builder {
            mapBuilder.put(QUERY_PAGE, page)
            return this
        }

        fun setHorizontalPerPage(horizontalPerPage: Long?): Builder {
            mapBuilder.put(QUERY_HORIZONTAL_PER_PAGE, horizontalPerPage)
            return this
        }

        fun setVerticalPerPage(verticalPerPage: Long?): Builder {
            mapBuilder.put(QUERY_VERTICAL_PER_PAGE, verticalPerPage)
            return this
        }

        /**
         * Replaces any earlier arguments, and null leaves them empty.
         */
        fun setArguments(arguments: Map<String, List<String>>?): Builder {
            this.arguments.clear()
            if (arguments != null) {
                this.arguments.putAll(arguments)
            }
            return this
        }

        /**
         * Replaces any earlier filter parameters, unlike the id setters, which accumulate.
         */
        fun setFilterParameters(filterParameters: Map<String, List<Any>>): Builder {
            this.filterParameters.clear()
            this.filterParameters.putAll(filterParameters)
            return this
        }

        fun build(): DiscoveryListRequest {
            // The returned map has to be mutable, because null entries are removed from it in
            // place.
            val queryMap = mapBuilder.build()

            // Drop parameters whose value was never set
            val iterator = queryMap.entries.iterator()
            while (iterator.hasNext()) {
                // Removal goes through the iterator. For example, after setSort(null) the sort
                // entry is dropped here.
                if (iterator.next().value == null) {
                    iterator.remove()
                }
            }

            // A fresh query map is created on every build, starting from the arguments, so values
            // from an earlier build do not carry over. The staged query values and then the filter
            // parameters are added in that order.
            request.queryMap = GalroTroQueryMap.createFromMap(arguments)

            request.queryMap?.putAll(queryMap)
            request.queryMap?.putAllObjects(filterParameters)

            return request
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryListRequest> = AutoParcelable.Companion.creator(DiscoveryListRequest::class.java)

        /**
         * Keys under which the Builder setters stage values in the query map.
         */
        const val QUERY_IS_GROUP = "is_group"
        const val QUERY_ENTRY_TYPES = "entry_types"
        const val QUERY_REFRESH = "refresh"
        const val QUERY_METADATA_ONLY = "metadata_only"
        const val QUERY_UUID = "uuid"
        const val QUERY_DEVICE_ID = "device_id"
        const val QUERY_ADVERTISING_ID = "advertising_id"
        const val QUERY_IFA_DO_NOT_TRACK = "ifa_do_not_track"
        const val QUERY_LATITUDE = "lat"
        const val QUERY_LONGITUDE = "lon"
        const val QUERY_DATETIME_START_UTC = "datetime_utc.gte"
        const val QUERY_DATETIME_END_UTC = "datetime_utc.lte"
        const val QUERY_DATETIME_START_LOCAL = "datetime_local.gte"
        const val QUERY_DATETIME_END_LOCAL = "datetime_local.lte"
        const val QUERY_SORT = "sort"
        const val QUERY_CONTEXT = "context"
        const val QUERY_STATIC_LIST_KEY = "static_list_key"
        const val QUERY_TAG = "tag"
        const val QUERY_ORIENTATION = "orientation"
        const val QUERY_PAGE = "page"
        const val QUERY_HORIZONTAL_PER_PAGE = "horizontal_per_page"
        const val QUERY_VERTICAL_PER_PAGE = "vertical_per_page"
    }
}
