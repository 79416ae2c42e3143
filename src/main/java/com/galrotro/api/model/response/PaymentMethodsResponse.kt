/*
 * Carries optional meta and a list of payment methods, and writes both to a Parcel that
 * PaymentMethodsResponseAutoCreator reads back field by field in the same order.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.helper.writeNullableList
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorStyle
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

@ApiErrorStyle(errorClass = ApiError::class, style = ApiErrorStyle.Style.MULTIPLE)
data class PaymentMethodsResponse(
    @JvmField var meta: Meta?,
    @JvmField @SerializedName("payment_methods") var paymentMethods: MutableList<PaymentMethod>? = mutableListOf()
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written with a class header and read back first by the creator using Meta's class
        // loader, so swapping these two writes would misalign the Parcel.
        parcel.writeParcelable(meta, flags)
        parcel.writeNullableList(paymentMethods, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsResponse> = PaymentMethodsResponseAutoCreator()
    }
}
