/*
 * Holds the market-specific checkout fields mapped from JSON by their serialized names, and writes
 * them to a Parcel in an order the paired creator reads back.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class PurchaseSummaryMarketSpecificFields(
    @JvmField @SerializedName("android_pay_public_key") var androidPayPublicKey: String? = null,
    @JvmField @SerializedName("cart_id") var cartId: String? = null,
    @JvmField @SerializedName("cart_coupons") var cartCoupons: List<CartCoupon> = emptyList()
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(androidPayPublicKey)
        parcel.writeString(cartId)
        // The count goes before the coupons so the creator knows how many to read; two coupons
        // give key, cart id, 2, then each coupon's fields.
        parcel.writeInt(cartCoupons.size)
        cartCoupons.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummaryMarketSpecificFields> = `PurchaseSummaryMarketSpecificFields$$AutoCreator`()
    }
}
