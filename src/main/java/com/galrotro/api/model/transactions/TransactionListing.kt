/*
 * A listing transaction: data holds the MarketplaceListing, while the id, type and createdAt come
 * from Transaction.
 */
package com.galrotro.api.model.transactions

import android.os.Parcelable
import com.galrotro.api.model.sales.MarketplaceListing
import io.mironov.smuggler.AutoParcelable

class TransactionListing(@JvmField var data: MarketplaceListing? = null) : Transaction() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionListing> = AutoParcelable.Companion.creator(TransactionListing::class.java)
    }
}
