/*
 * Rebuilds a BankPayoutMethodFundingData from a Parcel; its single string goes into
 * accountLastFour, which Gson fills from account_number_last_four.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

public class `BankPayoutMethodFundingData$$AutoCreator` : Parcelable.Creator<BankPayoutMethodFundingData> {
    override fun createFromParcel(parcel: Parcel): BankPayoutMethodFundingData {
        // A null written by writeToParcel comes back as null here.
        val account_number_last_four = parcel.readString()
        return BankPayoutMethodFundingData(
            accountLastFour = account_number_last_four
        )
    }

    override fun newArray(size: Int): Array<BankPayoutMethodFundingData?> {
        return arrayOfNulls(size)
    }
}
