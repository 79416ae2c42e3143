package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * Each property maps to a snake_case JSON key through its SerializedName annotation.
 */
data class PurchaseSummaryMarketSpecificFields(
    @JvmField @SerializedName("android_pay_public_key") var androidPayPublicKey: String? = null,
    @JvmField @SerializedName("cart_id") var cartId: String? = null,
    @JvmField @SerializedName("cart_coupons") var cartCoupons: List<CartCoupon> = emptyList()
) : AutoParcelable
