/*
 * Rebuilds a Purchase from a Parcel by reading fields in the exact order Purchase.writeToParcel
 * writes them. Each optional value is guarded by an int read first: non-zero means the value
 * follows, and zero means null with nothing more read for that field. Any mismatch in order or
 * count with the writer shifts every later read onto the wrong bytes.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.event.Event
import java.math.BigDecimal

class PurchaseAutoCreator : Parcelable.Creator<Purchase> {
	override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)

	/**
	 * Named arguments are evaluated in source order, so the reads happen top to bottom as written,
	 * matching the writer's sequence.
	 */
	override fun createFromParcel(parcel: Parcel): Purchase = Purchase(
		id = if (parcel.readInt() != 0) parcel.readLong() else null,
		market = parcel.readString(),
		clickId = parcel.readLong(),
		galroTroBasePrice = parcel.readSerializable() as BigDecimal?,
		forceBasePricing = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		event = if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null,
		contact = if (parcel.readInt() != 0) PurchaseContact.CREATOR.createFromParcel(parcel) else null,
		product = if (parcel.readInt() != 0) PurchaseProduct.CREATOR.createFromParcel(parcel) else null,
		marketDetails = if (parcel.readInt() != 0) MarketDetails.CREATOR.createFromParcel(parcel) else null,
		lineItems = if (parcel.readInt() != 0) ArrayList<LineItem>().apply {
			// A non-zero flag is followed by a count and then that many items. For example, flag 1
			// with count 2 yields a two-element list, while flag 1 with count 0 yields an empty
			// list rather than null.
			repeat(parcel.readInt()) { add(LineItem.CREATOR.createFromParcel(parcel)) }
		} else null,
		paymentMethod = if (parcel.readInt() != 0) PurchasePayment.CREATOR.createFromParcel(parcel) else null,
		deliveryMethod = if (parcel.readInt() != 0) PurchaseDelivery.CREATOR.createFromParcel(parcel) else null,
		orderId = parcel.readString(),
		requestMarketSpecificFields = if (parcel.readInt() != 0) PurchaseRequestMarketSpecificFields.CREATOR.createFromParcel(parcel) else null,
		statusDetails = if (parcel.readInt() != 0) PurchaseStatus.CREATOR.createFromParcel(parcel) else null,
		fulfillment = parcel.readParcelable(Fulfillment::class.java.classLoader),
		timelineEntries = if (parcel.readInt() != 0) ArrayList<TimelineEntry>().apply {
			repeat(parcel.readInt()) { add(TimelineEntry.CREATOR.createFromParcel(parcel)) }
		} else null,
		marketingOffers = ArrayList<MarketingOffer>().apply {
			repeat(parcel.readInt()) { add(MarketingOffer.CREATOR.createFromParcel(parcel)) }
		},
		client = if (parcel.readInt() != 0) Client.CREATOR.createFromParcel(parcel) else null
	)
}
