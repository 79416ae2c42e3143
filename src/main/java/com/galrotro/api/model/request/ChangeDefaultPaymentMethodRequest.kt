package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Serialized as "default" and "token"; isDefault starts true, so callers set only the token.
 */
data class ChangeDefaultPaymentMethodRequest(
    @SerializedName("default")
    internal var isDefault: Boolean = true,

    @JvmField
    @SerializedName("token")
    var paymentMethodToken: String? = null
) : AutoParcelable
