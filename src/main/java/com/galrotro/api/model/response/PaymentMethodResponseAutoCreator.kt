/*
 * Reads a PaymentMethodResponse back from a Parcel, using the presence flag written before the
 * payment method.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.checkout.PaymentMethod

public class `PaymentMethodResponse$$AutoCreator` : Parcelable.Creator<PaymentMethodResponse> {
    override public fun createFromParcel(source: Parcel): PaymentMethodResponse {
        // A nonzero flag means a PaymentMethod body follows. A 0 flag gives null, and nothing more
        // is read.
        val paymentMethod = if (source.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(source) else null
        return PaymentMethodResponse(paymentMethod
        )
    }
    override public fun newArray(size: Int): Array<PaymentMethodResponse?> = arrayOfNulls(size)
}
