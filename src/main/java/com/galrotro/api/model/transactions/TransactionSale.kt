/*
 * A sale transaction whose data is the Sale; the id, type and creation time come from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.sales.Sale
import io.mironov.smuggler.AutoParcelable

class TransactionSale(@JvmField var data: Sale? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionSale> = AutoParcelable.Companion.creator(TransactionSale::class.java)
    }
}
