package com.galrotro.api.model.checkout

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
) : AutoParcelable
