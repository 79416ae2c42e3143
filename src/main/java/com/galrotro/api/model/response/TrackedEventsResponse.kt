/*
 * Holds one page of TrackedEvent items with its pagination meta, parcelable through
 * AutoParcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.response.meta.PaginatedMeta
import io.mironov.smuggler.AutoParcelable

data class TrackedEventsResponse(
  var meta: PaginatedMeta?,
  @SerializedName("subscriptions") var trackedEvents: MutableList<TrackedEvent>? = ArrayList()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedEventsResponse> = AutoParcelable.Companion.creator(TrackedEventsResponse::class.java)
    }
}
