/*
 * Holds the pre-transfer limits read by Gson from snake_case JSON keys: a verified-phone flag, a
 * maximum quantity, an optional per-ticket price cap and an optional seat selection.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

@Suppress("MemberVisibilityCanPrivate")
data class PreTransferInfo(
    @JvmField
    @field:SerializedName("verified_phone_required")
    var verifiedPhoneRequired: Boolean,

    @JvmField
    @field:SerializedName("max_quantity")
    var maxQuantity: Int,

    @JvmField
    @field:SerializedName("max_price_per_ticket")
    var maxPricePerTicket: BigDecimal?,

    @JvmField
    @field:SerializedName("seat_selection")
    var seatSelection: SeatSelection?
) : AutoParcelable {
    companion object {
        /**
         * JvmField turns CREATOR into a static field, which Android's Parcelable machinery looks
         * up by name when it rebuilds this object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreTransferInfo> = AutoParcelable.Companion.creator(PreTransferInfo::class.java)
    }
}
