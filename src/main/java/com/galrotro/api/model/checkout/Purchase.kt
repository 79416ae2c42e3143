package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Gson maps the short JSON keys, such as sgp and fbp, to these names. Only clickId and
 * marketingOffers are non-nullable, so the parcel creator reads them without a null flag.
 */
data class Purchase(
    var id: Long? = 0,
    var market: String? = null,
    @SerializedName("click_id") var clickId: Long = 0,
    @SerializedName("sgp") var galroTroBasePrice: BigDecimal? = null,
    @SerializedName("fbp") var forceBasePricing: Boolean? = false,
    var event: Event? = null,
    var contact: PurchaseContact? = null,
    var product: PurchaseProduct? = null,
    @SerializedName("market_details") var marketDetails: MarketDetails? = null,
    @SerializedName("line_items") var lineItems: List<LineItem>? = ArrayList(),
    @SerializedName("payment") var paymentMethod: PurchasePayment? = null,
    @SerializedName("delivery_method") var deliveryMethod: PurchaseDelivery? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("market_specific_fields") var requestMarketSpecificFields: PurchaseRequestMarketSpecificFields? = null,
    @SerializedName("status_details") var statusDetails: PurchaseStatus? = null,
    var fulfillment: Fulfillment? = null,
    @SerializedName("timeline_entries") var timelineEntries: List<TimelineEntry>? = ArrayList(),
    @SerializedName("marketing_offers") var marketingOffers: List<MarketingOffer> = ArrayList(),
    var client: Client? = null
) : AutoParcelable {

    // The layout PurchaseAutoCreator reads: a nullable value is a 0/1 flag and the value, a list
    // is a flag, a size and the items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        parcel.writeInt(if (id != null) 1 else 0)
        if (id != null) parcel.writeLong(id)
        parcel.writeString(market)
        parcel.writeLong(clickId)
        parcel.writeSerializable(galroTroBasePrice)
        val forceBasePricing = forceBasePricing
        parcel.writeInt(if (forceBasePricing != null) 1 else 0)
        if (forceBasePricing != null) parcel.writeInt(if (forceBasePricing) 1 else 0)
        writeNullable(parcel, event, flags)
        writeNullable(parcel, contact, flags)
        writeNullable(parcel, product, flags)
        writeNullable(parcel, marketDetails, flags)
        writeList(parcel, lineItems, flags)
        writeNullable(parcel, paymentMethod, flags)
        writeNullable(parcel, deliveryMethod, flags)
        parcel.writeString(orderId)
        writeNullable(parcel, requestMarketSpecificFields, flags)
        writeNullable(parcel, statusDetails, flags)
        parcel.writeParcelable(fulfillment, flags)
        writeList(parcel, timelineEntries, flags)
        parcel.writeInt(marketingOffers.size)
        marketingOffers.forEach { it.writeToParcel(parcel, flags) }
        writeNullable(parcel, client, flags)
    }

    private fun writeNullable(parcel: Parcel, value: Parcelable?, flags: Int) {
        parcel.writeInt(if (value != null) 1 else 0)
        value?.writeToParcel(parcel, flags)
    }

    private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
        parcel.writeInt(if (list != null) 1 else 0)
        if (list != null) {
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = PurchaseAutoCreator()
    }
}
