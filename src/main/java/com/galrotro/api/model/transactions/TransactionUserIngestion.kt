/*
 * A transaction for tickets the user imported. Data holds the TicketIngestion, and the id, type
 * and createdAt come from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.tickets.ingestions.TicketIngestion
import io.mironov.smuggler.AutoParcelable

class TransactionUserIngestion(@JvmField var data: TicketIngestion? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionUserIngestion> = AutoParcelable.Companion.creator(TransactionUserIngestion::class.java)
    }
}
