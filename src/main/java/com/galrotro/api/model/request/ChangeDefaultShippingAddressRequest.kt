/*
 * Holds a shipping address id and a nullable default flag that starts as false, which Gson writes
 * under "id" and "default", and makes both Parcelable.
 */
package com.galrotro.api.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class ChangeDefaultShippingAddressRequest(
    @JvmField
    @SerializedName(value = "default")
    var isDefault: Boolean? = false,

    @JvmField
    @SerializedName(value = "id")
    var shippingAddressId: Long? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDefaultShippingAddressRequest> = AutoParcelable.Companion.creator(ChangeDefaultShippingAddressRequest::class.java)
    }
}
