/*
 * Payout funding data with one nullable string that Gson takes from account_number_last_four;
 * writeToParcel stores only that string, and CREATOR's AutoCreator reads it back.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

public data class BankPayoutMethodFundingData(
    @SerializedName("account_number_last_four")
    @JvmField
    public var accountLastFour: String?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLastFour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPayoutMethodFundingData> = `BankPayoutMethodFundingData$$AutoCreator`()
    }
}
