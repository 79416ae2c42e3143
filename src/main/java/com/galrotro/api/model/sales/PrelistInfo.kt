/*
 * Carries the listing setup values read by Gson: the line items, a price cap, a quantity limit, a
 * fee percentage, the split options, a price recommendation, several required-step flags, display
 * texts and the payout status. It is passed between Android components through the AutoParcelable
 * CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

@Suppress("MemberVisibilityCanPrivate")
data class PrelistInfo(
    @JvmField
    @field:SerializedName("line_items")
    var lineItems: List<MarketplaceLineItem>?,

    @JvmField
    @field:SerializedName("max_price_per_ticket")
    var maxPricePerTicket: BigDecimal?,

    @JvmField
    @field:SerializedName("max_quantity")
    var maxQuantity: Int,

    @JvmField
    @field:SerializedName("fee_percentage")
    var feePercentage: Float,

    @JvmField
    @field:SerializedName("split_options")
    var splitOptions: List<SplitOption>?,

    @JvmField
    @field:SerializedName("price_recommendation")
    var priceRecommendation: PriceRecommendation?,

    @JvmField
    @field:SerializedName("recoupment_method_required")
    var recoupmentRequired: Boolean,

    @JvmField
    @field:SerializedName("verified_phone_required")
    var verifiedPhoneRequired: Boolean,

    @JvmField
    @field:SerializedName("seat_selection")
    var seatSelection: SeatSelection?,

    @JvmField
    @field:SerializedName("detail_text")
    var detailText: String?,

    @JvmField
    @field:SerializedName("header_text")
    var headerText: String?,

    // Advisory text for the price field
    @JvmField
    @field:SerializedName("price_field_advisory_text")
    var priceAdvisory: String?,

    @field:SerializedName("price_per_ticket_mode")
    private var _pricingMode: String?,

    @JvmField
    @field:SerializedName("payout_method_status")
    var payoutMethodStatus: ListingPayoutMethodStatus?
) : AutoParcelable {
    companion object {
        /**
         * Static field that Android uses to unparcel this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrelistInfo> = AutoParcelable.Companion.creator(PrelistInfo::class.java)
    }


    /**
     * The raw price_per_ticket_mode string stays private. Each read converts it again through
     * fromSerializedName, and it is passed even when null. The getter has no backing field, so
     * Gson skips it, and it plays no part in the data class equals or copy.
     */
    val pricingMode: PricePerTicketMode get() = PricePerTicketMode.fromSerializedName(_pricingMode)
}
