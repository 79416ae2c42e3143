/*
 * A transaction for a delivery through another market. Data holds the ThirdPartyFulfillment, and
 * the rest comes from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import io.mironov.smuggler.AutoParcelable

class TransactionThirdParty(@JvmField var data: ThirdPartyFulfillment? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionThirdParty> = AutoParcelable.Companion.creator(TransactionThirdParty::class.java)
    }
}
