/*
 * Wraps an optional payment method from the "payment_method" JSON key. It writes that method to a
 * Parcel as a presence flag followed by the method's own body, and CREATOR reads it back.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorStyle

import io.mironov.smuggler.AutoParcelable

/**
 * Links this response to ApiError with the MULTIPLE style, for code that inspects ApiErrorStyle.
 */
@ApiErrorStyle(errorClass = ApiError::class, style = ApiErrorStyle.Style.MULTIPLE)
public data class PaymentMethodResponse(
        @SerializedName("payment_method") @JvmField var paymentMethod: PaymentMethod?
) : AutoParcelable {
    override public fun describeContents(): Int = 0

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        val paymentMethod = this.paymentMethod
        // presence flag, then the payment method itself
        if (paymentMethod != null) {
            parcel.writeInt(1)
            // The method is written inline without a class name, so the reader must use
            // PaymentMethod.CREATOR. A present method gives 1 then its body, and null gives a
            // single 0.
            paymentMethod.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodResponse> = `PaymentMethodResponse$$AutoCreator`()
    }
}
