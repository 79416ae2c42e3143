package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * Funding of a type this version does not know.
 */
class PayoutMethodFundingDefault : PayoutMethodFunding() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodFundingDefault> = AutoParcelable.Companion.creator(PayoutMethodFundingDefault::class.java)
    }
}
