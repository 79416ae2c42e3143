/*
 * Holds one nullable phone number, which Gson reads from mobile_phone, the same string that names
 * PayoutMethodFundingType.PHONE.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class PhonePayoutMethodFundingData(
        @SerializedName("mobile_phone")
        var phone: String?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhonePayoutMethodFundingData> = AutoParcelable.Companion.creator(PhonePayoutMethodFundingData::class.java)
    }
}
