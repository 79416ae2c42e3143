/*
 * A purchase transaction: data holds the Purchase, next to the id, type and createdAt inherited
 * from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.checkout.Purchase
import io.mironov.smuggler.AutoParcelable

class TransactionPurchase(@JvmField var data: Purchase? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPurchase> = AutoParcelable.Companion.creator(TransactionPurchase::class.java)
    }
}
