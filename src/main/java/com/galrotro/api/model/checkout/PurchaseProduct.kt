/*
 * Models a ticket listing offered for purchase, as read from JSON, where Gson's SerializedName
 * maps snake_case keys onto the properties. A listing holds quantity, price, fees and seat
 * location, plus nested lists of add-ons, bundle items, price types and seat options, and the one
 * seat option chosen. Each class implements AutoParcelable so it can travel in an Android Parcel,
 * and each exposes its own static CREATOR, which Android requires of every Parcelable. Two classes
 * are named PriceType: AddOn.PriceType carries min/max price ranges, while the top-level one
 * carries a single price and fees.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * The lint check for a missing CREATOR is suppressed here; the field is supplied by the companion
 * object instead.
 */
@SuppressLint("ParcelCreator")
data class PurchaseProduct(
    @SerializedName("listing_id") var listingId: String? = null,
    @SerializedName("event_id") var eventId: Long = 0,
    var quantity: Int = 0,
    var price: BigDecimal? = null,
    var fees: BigDecimal? = null,
    var row: String? = null,
    var section: String? = null,
    var notes: String? = null,
    @SerializedName("add_ons") var addOns: List<AddOn> = emptyList(),
    @SerializedName("selected_add_ons") var selectedAddOns: List<SelectedAddOn> = emptyList(),
    @SerializedName("bundle_items") var bundleItems: List<BundleItem> = emptyList(),
    @SerializedName("price_types") var priceTypes: List<PriceType> = emptyList(),
    @SerializedName("seat_options") var seatOptions: List<SeatOption> = emptyList(),
    @SerializedName("selected_seat_option") var selectedSeat: SeatOption? = null
) : AutoParcelable {
    companion object {
        /**
         * JvmField turns CREATOR into a real static field on the class rather than a getter on the
         * companion, which is the form Android's Parcelable contract expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseProduct> = AutoParcelable.Companion.creator(PurchaseProduct::class.java)
    }


    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor; Gson can use
     * it, and absent keys keep the empty defaults. Unlike PurchaseProduct.eventId, eventId is a
     * String here.
     */
    data class SelectedAddOn(
        val id: String = "",
        @SerializedName("price_type_id") val priceTypeId: String = "",
        @SerializedName("event_id") val eventId: String = "",
        val guid: String = "",
        val quantity: Int = 0
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedAddOn> = AutoParcelable.Companion.creator(SelectedAddOn::class.java)
        }
    }

    /**
     * Within AddOn, the name PriceType resolves to the nested AddOn.PriceType, so priceTypes here
     * holds price ranges, not the top-level PriceType.
     */
    data class AddOn(
        val description: String? = "",
        @SerializedName("event_id") var eventId: String = "",
        val guid: String = "",
        val id: String = "",
        @SerializedName("image_url") val imageUrl: String = "",
        val name: String = "",
        @SerializedName("price_types") val priceTypes: List<PriceType> = emptyList(),
        val title: String = "",
        @SerializedName("valid_splits") val validSplits: List<Int> = emptyList()
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddOn> = AutoParcelable.Companion.creator(AddOn::class.java)
        }

        /**
         * The defaults leave the range inverted: minPrice starts at 2147483647 while maxPrice
         * starts at 0. A range that is never filled in therefore has min above max.
         */
        data class PriceType(
            val default: Boolean,
            val id: String = "",
            val label: String = "",
            @SerializedName("max_price") var maxPrice: BigDecimal = BigDecimal.ZERO,
            @SerializedName("max_price_with_fee") var maxPriceWithFees: BigDecimal = BigDecimal.ZERO,
            @SerializedName("min_price") var minPrice: BigDecimal = BigDecimal(Int.MAX_VALUE),
            @SerializedName("min_price_with_fee") var minPriceWithFees: BigDecimal = BigDecimal(Int.MAX_VALUE)
        ) : AutoParcelable {
            companion object {
                /**
                 * This creator builds AddOn.PriceType, distinct from the top-level PriceType's
                 * creator.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<PriceType> = AutoParcelable.Companion.creator(PriceType::class.java)
            }
        }
    }

    data class BundleItem(
        val id: String?,
        @SerializedName("prompt_id") val promptId: String?,
        @SerializedName("type") val type: String?,
        val description: String?,
        @SerializedName("price_type_description") val priceTypeDescription: String?
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BundleItem> = AutoParcelable.Companion.creator(BundleItem::class.java)
        }
    }

    /**
     * This is the type in PurchaseProduct.priceTypes. Its price and fees are nullable, so a price
     * type may arrive without amounts.
     */
    data class PriceType(
        val name: String,
        val id: String,
        val quantity: Int,
        val fees: BigDecimal?,
        @SerializedName("package_type") val packageType: String,
        val price: BigDecimal?,
        val default: Boolean?,
        val description: String
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceType> = AutoParcelable.Companion.creator(PriceType::class.java)
        }
    }

    /**
     * PurchaseProduct.seatOptions lists these choices, and selectedSeat holds the one chosen.
     * seatsFormatted is the display text, while seats lists each seat by id and name.
     */
    data class SeatOption(
        val default: Boolean,
        @SerializedName("is_aisle") val isAisle: Boolean,
        @SerializedName("seats_formatted") val seatsFormatted: String,
        val seats: List<Seat>
    ) : AutoParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeatOption> = AutoParcelable.Companion.creator(SeatOption::class.java)
        }

        data class Seat(
            val id: String,
            val name: String
        ) : AutoParcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Seat> = AutoParcelable.Companion.creator(Seat::class.java)
            }
        }
    }
}
