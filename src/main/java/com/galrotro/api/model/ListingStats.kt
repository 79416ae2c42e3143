/*
 * Holds a listing count and average, lowest and highest prices, read from snake_case JSON keys
 * through Gson's SerializedName and passed between Android components as a Parcelable. The three
 * OrNullIfZero getters let callers treat a missing price and a zero price the same way.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

data class ListingStats(

        @SerializedName("listing_count")
        @JvmField var listingCount: Int = 0,

        @SerializedName("average_price")
        @JvmField var averagePrice: BigDecimal? = null,

        @SerializedName("lowest_price")
        @JvmField var lowestPrice: BigDecimal? = null,

        @SerializedName("highest_price")
        @JvmField var highestPrice: BigDecimal? = null) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingStats> = AutoParcelable.Companion.creator(ListingStats::class.java)
    }


    /**
     * Returns null for both null and zero; signum() is used because BigDecimal.equals also
     * compares scale, so 0.00 would not equal ZERO. Example: 0.00 gives null and 12.50 gives
     * 12.50.
     */
    val lowestPriceOrNullIfZero: BigDecimal?
        get() {
            if (lowestPrice == null) {
                return null
            }

            if (lowestPrice!!.signum() == 0) {
                return null
            }

            return lowestPrice
        }

    val averagePriceOrNullIfZero: BigDecimal?
        get() {
            if (averagePrice == null) {
                return null
            }

            if (averagePrice!!.signum() == 0) {
                return null
            }

            return averagePrice
        }

    val highestPriceOrNullIfZero: BigDecimal?
        get() {
            if (highestPrice == null) {
                return null
            }

            if (highestPrice!!.signum() == 0) {
                return null
            }

            return highestPrice
        }
}
