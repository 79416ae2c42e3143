/*
 * A transfer transaction: data holds the Transfer, and the id, type and createdAt are inherited
 * from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.transfers.Transfer
import io.mironov.smuggler.AutoParcelable

class TransactionTransfer(@JvmField var data: Transfer? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionTransfer> = AutoParcelable.Companion.creator(TransactionTransfer::class.java)
    }
}
