/*
 * Describes one status step of a checkout timeline, which Gson reads from snake_case JSON keys and
 * AutoParcelable's generated creator makes Parcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter

import io.mironov.smuggler.AutoParcelable

import java.util.Date

/**
 * datetimeUtc is parsed with the UTC ISO 8601 adapter. When the constructor gets no value for it,
 * it takes the moment the object is built.
 */
data class TimelineEntry(

  var status: TimelineEntryStatus?,
  @SerializedName("status_mood") var statusMood: TimelineEntryStatusMood?,
  @SerializedName("display_title") var displayTitle: String?,
  @SerializedName("display_message") var displayMessage: String?,
  @SerializedName("datetime_utc") @JsonAdapter(UtcIso8601DateTypeAdapter::class) var datetimeUtc: Date = Date(),
  @SerializedName("is_speculative") var isSpeculative: Boolean

) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineEntry> = AutoParcelable.Companion.creator(TimelineEntry::class.java)
    }
}
