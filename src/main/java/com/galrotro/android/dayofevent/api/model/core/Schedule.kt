/*
 * Models an event's dates and TBD flags as parsed by Gson and passed through a Parcel. Each UTC
 * field is decoded with UtcIso8601DateTypeAdapter, while eventStartLocal uses Gson's default Date
 * handling. The constructor defaults are null for every date and false for both flags.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter
import io.mironov.smuggler.AutoParcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class Schedule(
    @SerializedName("event_date_tbd") private val _eventDateTbd: Boolean = false,
    @SerializedName("event_start_local") val eventStartLocal: Date? = null,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("event_start_utc") val eventStartUtc: Date? = null,

    @SerializedName("event_time_tbd") private val _eventTimeTbd: Boolean = false,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("takeover_start_utc") val takeoverStartUtc: Date? = null,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("takeover_end_utc") val takeoverEndUtc: Date? = null,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("brightness_start_utc") val brightnessStartUtc: Date? = null,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("brightness_end_utc") val brightnessEndUtc: Date? = null
) : AutoParcelable {

    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Schedule> = io.mironov.smuggler.AutoParcelable.Companion.creator(Schedule::class.java)
    }

    // The TBD flags are stored privately and exposed read-only through these getters
    val eventDateTbd: Boolean
        get() = _eventDateTbd

    val eventTimeTbd: Boolean
        get() = _eventTimeTbd
}
