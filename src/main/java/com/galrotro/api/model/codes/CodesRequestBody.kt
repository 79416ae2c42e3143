/*
 * Request body that sends a code, optionally scoped to an event and a market.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class CodesRequestBody(
    val code: String,

    @SerializedName("event_id")
    val eventId: Long?,

    @SerializedName("market")
    val marketSlug: String?) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodesRequestBody> = AutoParcelable.Companion.creator(CodesRequestBody::class.java)
    }
}
