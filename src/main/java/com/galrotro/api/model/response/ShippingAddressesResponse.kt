/*
 * Carries the ShippingAddress entries under the shipping_addresses key. The list defaults to
 * empty, yet its type still allows null.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.ShippingAddress
import io.mironov.smuggler.AutoParcelable

data class ShippingAddressesResponse(@SerializedName("shipping_addresses") var shippingAddresses: List<ShippingAddress>? = ArrayList()) :
    AutoParcelable {
    companion object {
        /**
         * Static field Android reads when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressesResponse> = AutoParcelable.Companion.creator(ShippingAddressesResponse::class.java)
    }
}
