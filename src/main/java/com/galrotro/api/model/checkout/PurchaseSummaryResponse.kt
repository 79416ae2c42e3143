package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

/**
 * Fields are private and reached only through the PurchaseApiResponse getters. Parsed lists may
 * still be null despite their defaults.
 */
data class PurchaseSummaryResponse(
    private val purchase: Purchase?,
    private val meta: Meta?,
    private val errors: MutableList<ApiError>? = mutableListOf(),
    private val splits: MutableList<Int>? = mutableListOf(),
    @SerializedName("delivery_methods")
    private val availableDeliveryMethods: MutableList<PurchaseDelivery>? = mutableListOf(),
    @SerializedName("market_specific_fields")
    private val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
) : AutoParcelable, PurchaseApiResponse {
    /**
     * Returns the stored list itself, so caller edits change this response.
     */
    override fun getErrors(): MutableList<ApiError> = errors ?: mutableListOf()

    override fun getPurchase(): Purchase? = purchase

    override fun getMeta(): Meta? = meta

    override fun getSplits(): MutableList<Int>? = splits

    override fun getMarketSpecificFields(): PurchaseSummaryMarketSpecificFields? = marketSpecificFields

    override fun getAvailableDeliveryMethods(): MutableList<PurchaseDelivery>? = availableDeliveryMethods
}
