/*
 * Holds a parsed transfers reply made of meta, a transfer list and unverified counts, and can be
 * passed through a Parcel.
 */
package com.galrotro.api.model.transfers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class TransfersResponse(
    var meta: Meta?,
    var transfers: List<Transfer>?,

    @SerializedName("unverified_counts")
    var transfersUnverifiedCount: TransfersUnverifiedCount?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersResponse> = AutoParcelable.Companion.creator(TransfersResponse::class.java)
    }
}
