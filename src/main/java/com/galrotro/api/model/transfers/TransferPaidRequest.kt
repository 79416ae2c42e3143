/*
 * Wraps one nullable payment method token, sent under the JSON key payment_method_token and
 * written to a Parcel as a single string that TransferPaidRequestAutoCreator reads back.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class TransferPaidRequest(
        @SerializedName("payment_method_token")
        private var paymentMethodToken: String?
) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodToken)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TransferPaidRequest> = TransferPaidRequestAutoCreator()
    }
}
