/*
 * Payout funding data with one nullable email string, which Gson fills from the email key and
 * which is written to a Parcel as its only value for CREATOR to read back.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import android.os.Parcel
import io.mironov.smuggler.AutoParcelable

public data class EmailPayoutMethodFundingData(
    @JvmField
    public var email: String?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailPayoutMethodFundingData> = `EmailPayoutMethodFundingData$$AutoCreator`()
    }
}
