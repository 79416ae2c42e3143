package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Gson maps the snake_case keys. Either field may be absent and left null.
 */
data class PurchaseDeliveryData(
    @JvmField @SerializedName("shipping_address") var shippingAddress: ShippingAddress? = null,
    @JvmField @SerializedName("shipping_address_id") var shippingAddressId: Long? = null
) : AutoParcelable
