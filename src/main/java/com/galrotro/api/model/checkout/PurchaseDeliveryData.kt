/*
 * Carries a shipping address both as a full ShippingAddress and as its id, both nullable, with
 * snake_case JSON keys mapped by Gson.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class PurchaseDeliveryData(
    @JvmField @SerializedName("shipping_address") var shippingAddress: ShippingAddress? = null,
    @JvmField @SerializedName("shipping_address_id") var shippingAddressId: Long? = null
) : AutoParcelable {
    /**
     * CREATOR is built from the class itself, so new fields are parcelled without hand-written
     * code.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseDeliveryData> = AutoParcelable.Companion.creator(PurchaseDeliveryData::class.java)
    }
}
