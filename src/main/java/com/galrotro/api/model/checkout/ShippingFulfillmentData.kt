/*
 * Shipping details from JSON: tracking_number, tracking_url, carrier and a nested shipping_address
 * object read as ShippingAddress; any of them may be null, and parcelling goes through
 * AutoParcelable's creator.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class ShippingFulfillmentData(
    @JvmField @SerializedName("tracking_number") var trackingNumber: String? = null,
    @JvmField @SerializedName("tracking_url") var trackingUrl: String? = null,
    @JvmField var carrier: String? = null,
    @JvmField @SerializedName("shipping_address") var shippingAddress: ShippingAddress? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingFulfillmentData> = AutoParcelable.Companion.creator(ShippingFulfillmentData::class.java)
    }
}
