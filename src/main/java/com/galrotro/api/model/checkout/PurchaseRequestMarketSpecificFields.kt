/*
 * Holds optional market-specific values sent with a purchase request, mapped to JSON keys through
 * Gson annotations and made parcelable through AutoParcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * With no arguments the fields are null, null and true, and Java callers get overloaded
 * constructors for these defaults; only cartId can be reassigned after construction.
 */
data class PurchaseRequestMarketSpecificFields @JvmOverloads constructor(
    @JvmField @SerializedName("sgo_ac") val openAccessCode: String? = null,
    @SerializedName("cart_id") var cartId: String? = null,
    @SerializedName("cart_capable") val cartCapable: Boolean = true) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseRequestMarketSpecificFields> = AutoParcelable.Companion.creator(PurchaseRequestMarketSpecificFields::class.java)
    }
}
