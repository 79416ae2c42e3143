package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class PurchaseRequestMarketSpecificFields @JvmOverloads constructor(
    @JvmField @SerializedName("sgo_ac") val openAccessCode: String? = null,
    @SerializedName("cart_id") var cartId: String? = null,
    @SerializedName("cart_capable") val cartCapable: Boolean = true) : AutoParcelable
