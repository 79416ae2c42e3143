/*
 * The bank kind of payout funding. The type comes from PayoutMethodFunding, and the bank details
 * sit in data as BankPayoutMethodFundingData.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class BankPayoutMethodFunding(@JvmField var data: BankPayoutMethodFundingData? = null) : PayoutMethodFunding() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPayoutMethodFunding> = AutoParcelable.Companion.creator(BankPayoutMethodFunding::class.java)
    }
}
