/*
 * Describes a cart coupon by its code and description, both required and non-null.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * isRemovable is read from the is_removable JSON key and defaults to false in the constructor.
 */
data class CartCoupon(
        @JvmField val code: String,
        @JvmField val description: String,
        @SerializedName("is_removable") @JvmField val isRemovable: Boolean = false
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCoupon> = AutoParcelable.Companion.creator(CartCoupon::class.java)
    }
}
