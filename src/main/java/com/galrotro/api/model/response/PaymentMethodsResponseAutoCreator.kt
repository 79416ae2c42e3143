/*
 * Rebuilds PaymentMethodsResponse from a Parcel by reading meta, then the payment method list,
 * matching the write order in PaymentMethodsResponse.writeToParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.meta.Meta

class PaymentMethodsResponseAutoCreator : Parcelable.Creator<PaymentMethodsResponse> {
    override fun createFromParcel(source: Parcel): PaymentMethodsResponse {
        val meta: Meta? = source.readParcelable(Meta::class.java.classLoader)
        // Presence flag, then the size, then each element written without a type header
        val paymentMethods: MutableList<PaymentMethod>? =
            if (source.readInt() == 0) null
            else ArrayList<PaymentMethod>().apply {
                // The second int is the element count, so a flag of 1 followed by 3 reads three
                // PaymentMethod objects; a count of 0 gives an empty list rather than null.
                repeat(source.readInt()) { add(PaymentMethod.CREATOR.createFromParcel(source)) }
            }

        return PaymentMethodsResponse(meta, paymentMethods)
    }

    override fun newArray(size: Int): Array<PaymentMethodsResponse?> = arrayOfNulls(size)
}
