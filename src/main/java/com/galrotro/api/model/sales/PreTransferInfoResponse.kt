/*
 * Pairs an optional Meta block with the PreTransferInfo read from the pretransfer_info key. Both
 * fields are nullable, so a reply may carry either one, or neither.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

@Suppress("MemberVisibilityCanPrivate")
data class PreTransferInfoResponse(
    @JvmField
    var meta: Meta?,

    @JvmField
    @field:SerializedName("pretransfer_info")
    var preTransferInfo: PreTransferInfo?
) : AutoParcelable {
    companion object {
        /**
         * Exposed as a static field so that Android can unparcel the response.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PreTransferInfoResponse> = AutoParcelable.Companion.creator(PreTransferInfoResponse::class.java)
    }
}
