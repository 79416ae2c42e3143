/*
 * Rebuilds an EmailPayoutMethodFundingData from a Parcel by reading the single email string that
 * writeToParcel wrote; a null email reads back as null.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

public class `EmailPayoutMethodFundingData$$AutoCreator` : Parcelable.Creator<EmailPayoutMethodFundingData> {
    override fun createFromParcel(parcel: Parcel): EmailPayoutMethodFundingData {
        val email = parcel.readString()
        return EmailPayoutMethodFundingData(
            email = email
        )
    }

    override fun newArray(size: Int): Array<EmailPayoutMethodFundingData?> {
        return arrayOfNulls(size)
    }
}
