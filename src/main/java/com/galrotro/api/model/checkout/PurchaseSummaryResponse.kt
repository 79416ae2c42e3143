/*
 * Carries the purchase summary from the checkout API, mapped from JSON by field names and the
 * serialized names given, and serves it through the PurchaseApiResponse getters. writeToParcel
 * lays the fields out in a fixed order that the paired creator reads back, so the two must change
 * together.
 */
package com.galrotro.api.model.checkout

import com.galrotro.api.model.helper.writeNullableList
import com.galrotro.api.model.helper.writeNullable
import com.galrotro.api.model.helper.writeFlag
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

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
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullable(purchase, flags)
        // Meta alone goes through writeParcelable, which handles null itself, so the creator reads
        // it with readParcelable and Meta's class loader instead of a flag.
        parcel.writeParcelable(meta, flags)
        parcel.writeNullableList(errors, flags)
        val splits = splits
        // Splits are written inline as a flag, the count, then each value; [3, 5] becomes a true
        // flag, 2, 3, 5, and null becomes only a false flag.
        parcel.writeFlag(splits != null)
        if (splits != null) {
            parcel.writeInt(splits.size)
            splits.forEach { parcel.writeInt(it) }
        }
        parcel.writeNullableList(availableDeliveryMethods, flags)
        parcel.writeNullable(marketSpecificFields, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummaryResponse> = `PurchaseSummaryResponse$$AutoCreator`()
    }

    /**
     * A null list yields a fresh empty list on each call, so items added to it are not kept.
     */
    override fun getErrors(): MutableList<ApiError> = errors ?: mutableListOf()

    override fun getPurchase(): Purchase? = purchase

    override fun getMeta(): Meta? = meta

    override fun getSplits(): MutableList<Int>? = splits

    override fun getMarketSpecificFields(): PurchaseSummaryMarketSpecificFields? = marketSpecificFields

    override fun getAvailableDeliveryMethods(): MutableList<PurchaseDelivery>? = availableDeliveryMethods
}
