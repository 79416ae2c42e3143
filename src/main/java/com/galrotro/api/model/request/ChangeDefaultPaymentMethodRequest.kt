/*
 * Holds a payment method token and a flag that starts as true, serialized by Gson under "token"
 * and "default" and passed between Android components as a Parcelable.
 */
package com.galrotro.api.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class ChangeDefaultPaymentMethodRequest(
    @SerializedName("default")
    internal var isDefault: Boolean = true,

    @JvmField
    @SerializedName("token")
    var paymentMethodToken: String? = null
) : AutoParcelable {
    companion object {
        /**
         * Android finds this static field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDefaultPaymentMethodRequest> = AutoParcelable.Companion.creator(ChangeDefaultPaymentMethodRequest::class.java)
    }
}
