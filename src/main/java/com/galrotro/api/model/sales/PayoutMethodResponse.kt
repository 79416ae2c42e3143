/*
 * Wraps a single payout method and its response metadata. Gson reads the method from the
 * payout_method key.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

data class PayoutMethodResponse(
        var meta: Meta?,

        @SerializedName("payout_method")
        var payoutMethod: PayoutMethod?
) : AutoParcelable {
    companion object {
        /**
         * Static CREATOR used by Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodResponse> = AutoParcelable.Companion.creator(PayoutMethodResponse::class.java)
    }
}
