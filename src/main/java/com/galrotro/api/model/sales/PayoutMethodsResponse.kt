/*
 * Wraps a list of payout methods and the response metadata, and Gson reads the list from
 * payout_methods.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

/**
 * The list defaults to empty, but the type stays nullable, so readers must still handle null.
 */
data class PayoutMethodsResponse(
        var meta: Meta? = null,

        @SerializedName("payout_methods")
        var payoutMethods: List<PayoutMethod>? = ArrayList()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodsResponse> = AutoParcelable.Companion.creator(PayoutMethodsResponse::class.java)
    }
}
