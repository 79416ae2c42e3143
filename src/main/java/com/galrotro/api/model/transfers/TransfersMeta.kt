/*
 * Bundles a transfer list with its unverified counts as a Parcelable, defaulting both to empty
 * values so a no-argument instance starts with non-null fields.
 */
package com.galrotro.api.model.transfers

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class TransfersMeta(
    var transfers: List<Transfer>? = ArrayList(),
    var transfersUnverifiedCount: TransfersUnverifiedCount? = TransfersUnverifiedCount()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersMeta> = AutoParcelable.Companion.creator(TransfersMeta::class.java)
    }
}
