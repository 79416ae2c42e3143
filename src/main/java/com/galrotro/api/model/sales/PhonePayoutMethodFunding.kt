/*
 * The phone kind of payout funding. Its details sit in data as PhonePayoutMethodFundingData, and
 * the type sits in PayoutMethodFunding.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class PhonePayoutMethodFunding(@JvmField var data: PhonePayoutMethodFundingData? = null) : PayoutMethodFunding() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhonePayoutMethodFunding> = AutoParcelable.Companion.creator(PhonePayoutMethodFunding::class.java)
    }
}
