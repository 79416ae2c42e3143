/*
 * Holds one checkout purchase that Gson fills from JSON and that is passed between Android
 * components as a Parcel. writeToParcel flattens the fields in a fixed order, and the CREATOR
 * companion hands reading back to PurchaseAutoCreator, which must consume exactly the same
 * sequence. Adding, removing or reordering a field therefore means changing both files together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.helper.writeFlag
import com.galrotro.api.model.helper.writeNullable
import com.galrotro.api.model.helper.writeNullableList
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Gson fills each property from its SerializedName key where one is given and from the property
 * name otherwise. id defaults to 0 rather than null, and marketingOffers is the only list that
 * cannot be null.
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

    // The layout PurchaseAutoCreator reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to non-null for writeLong, since
        // the property itself could change between the check and the use.
        val id = id
        parcel.writeFlag(id != null)
        if (id != null) parcel.writeLong(id)
        parcel.writeString(market)
        parcel.writeLong(clickId)
        parcel.writeSerializable(galroTroBasePrice)
        val forceBasePricing = forceBasePricing
        parcel.writeFlag(forceBasePricing != null)
        // The Boolean goes out as a presence flag and then a value flag. The creator reads each
        // one back as an int, where non-zero means present or true.
        if (forceBasePricing != null) parcel.writeFlag(forceBasePricing)
        parcel.writeNullable(event, flags)
        parcel.writeNullable(contact, flags)
        parcel.writeNullable(product, flags)
        parcel.writeNullable(marketDetails, flags)
        parcel.writeNullableList(lineItems, flags)
        parcel.writeNullable(paymentMethod, flags)
        parcel.writeNullable(deliveryMethod, flags)
        parcel.writeString(orderId)
        parcel.writeNullable(requestMarketSpecificFields, flags)
        parcel.writeNullable(statusDetails, flags)
        // Unlike the neighbouring fields, fulfillment uses the platform's writeParcelable, which
        // the other side matches with readParcelable and Fulfillment's class loader.
        parcel.writeParcelable(fulfillment, flags)
        parcel.writeNullableList(timelineEntries, flags)
        // There is no presence flag here because the list is non-null. An empty list writes just
        // 0, and the creator loops that many times reading offers.
        parcel.writeInt(marketingOffers.size)
        marketingOffers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeNullable(client, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = PurchaseAutoCreator()
    }
}
