/*
 * The email kind of payout funding. It adds an EmailPayoutMethodFundingData in data to the type
 * kept by PayoutMethodFunding.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class EmailPayoutMethodFunding(@JvmField var data: EmailPayoutMethodFundingData? = null) : PayoutMethodFunding() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailPayoutMethodFunding> = AutoParcelable.Companion.creator(EmailPayoutMethodFunding::class.java)
    }
}
