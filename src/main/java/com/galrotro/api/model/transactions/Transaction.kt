package com.galrotro.api.model.transactions

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * An entry of the user's transaction list; its JSON "type" picks the subclass (GalroTroGson), whose data is what happened.
 */
abstract class Transaction : AutoParcelable {
    @JvmField
    var id: String? = null

    @JvmField
    var type: TransactionType? = null

    @JvmField
    @SerializedName("created_at")
    var createdAt: Date? = null
}
