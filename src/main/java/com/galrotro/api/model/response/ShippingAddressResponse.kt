/*
 * Carries one nullable ShippingAddress, read from the shipping_address key, and makes it
 * parcelable through a creator built by AutoParcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress
import io.mironov.smuggler.AutoParcelable

data class ShippingAddressResponse(@SerializedName("shipping_address") var shippingAddress: ShippingAddress? = null) :
    AutoParcelable {
    companion object {
        /**
         * Static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressResponse> = AutoParcelable.Companion.creator(ShippingAddressResponse::class.java)
    }
}
