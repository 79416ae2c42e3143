/*
 * Describes a purchase's status as Gson reads it from JSON, with datetime_utc parsed by
 * UtcIso8601DateTypeAdapter and the status string mapped to OrderStatus; instances are Parcelable
 * through the CREATOR.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter

import io.mironov.smuggler.AutoParcelable

import java.util.Date

/**
 * The current status of the purchase.
 */
data class PurchaseStatus(
    @JvmField
    var status: OrderStatus?,
    @JvmField
    @SerializedName("display_status")
    var displayStatus: String?,
    @JvmField
    var message: String?,
    @JvmField
    @SerializedName("datetime_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    var dateTime: Date?) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseStatus> = AutoParcelable.Companion.creator(PurchaseStatus::class.java)
    }


    /**
     * Gson picks the constant whose SerializedName matches the lowercase JSON string; under Gson's
     * default enum handling, an unmatched value leaves status null.
     */
    enum class OrderStatus {
        @SerializedName("pending") PENDING,
        @SerializedName("confirmed") CONFIRMED,
        @SerializedName("rejected") REJECTED,
        @SerializedName("exception") EXCEPTION,
        @SerializedName("unavailable") UNAVAILABLE,
        @SerializedName("unsupported") UNSUPPORTED
    }
}
