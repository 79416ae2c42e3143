/*
 * Models a purchase API reply decoded by Gson, exposing most of its data only through the
 * PurchaseApiResponse getters; accessToken and purchases are public Java fields instead. The
 * object can travel between Android components as a Parcelable through the CREATOR below.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PurchaseResponse(
    @JvmField
    @SerializedName("access_token")
    var accessToken: AccessToken?,
    @JvmField
    var purchases: MutableList<Purchase>? = mutableListOf(),
    private var meta: Meta?,
    private var errors: MutableList<ApiError>? = mutableListOf(),
    private var splits: MutableList<Int>? = mutableListOf(),
    @SerializedName("delivery_methods")
    private var availableDeliveryMethods: MutableList<PurchaseDelivery>? = mutableListOf(),
    @SerializedName("market_specific_fields")
    private var marketSpecificFields: PurchaseSummaryMarketSpecificFields?) : AutoParcelable, PurchaseApiResponse {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResponse> = AutoParcelable.Companion.creator(PurchaseResponse::class.java)
    }


    /**
     * Never returns null: a missing errors list yields a fresh empty list that is not stored back,
     * so additions to it are not kept.
     */
    override fun getErrors(): MutableList<ApiError> = errors ?: mutableListOf()

    /**
     * Exposes only the first purchase, and gives null when the purchases list is null; later
     * entries stay reachable through the purchases field.
     */
    override fun getPurchase(): Purchase? = purchases?.get(0)

    override fun getMeta(): Meta? = meta

    override fun getSplits(): MutableList<Int>? = splits

    override fun getMarketSpecificFields(): PurchaseSummaryMarketSpecificFields? = marketSpecificFields

    override fun getAvailableDeliveryMethods(): MutableList<PurchaseDelivery>? = availableDeliveryMethods
}
