/*
 * A transaction with no data field; only the id, type and createdAt from Transaction are kept.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class TransactionDefault : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDefault> = AutoParcelable.Companion.creator(TransactionDefault::class.java)
    }
}
