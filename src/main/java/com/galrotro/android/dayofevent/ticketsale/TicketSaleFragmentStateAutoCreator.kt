/*
 * Rebuilds TicketSaleFragment.State from a Parcel by consuming each value in one fixed sequence,
 * so reading works only if the values were written in exactly this order and encoding. Callback id
 * holders are read with their own class loader. Listing, request, prelist, split, payout and
 * payment models are built through their CREATORs.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.api.model.tickets.MarketplaceId
import java.math.BigDecimal
import java.util.ArrayList

class `TicketSaleFragment$State$$AutoCreator` : Parcelable.Creator<TicketSaleFragment.State> {
  /**
   * Fields are read strictly in declaration order. For nullable models, a non-zero int flag means
   * the object follows, and zero means null with nothing more consumed. Booleans are ints, where
   * non-zero is true. The two BigDecimal prices are cast to non-null, so the parcel must hold
   * values there. httpErrorStack reads a count and then that many strings, so a count of 2 reads
   * two strings. marketplaceId reads a flag and then an ordinal into MarketplaceId.values(), so
   * the enum's order must match the writer's. edit has no flag and is always read.
   */
  override fun createFromParcel(source: Parcel): TicketSaleFragment.State = TicketSaleFragment.State(
      data = if (source.readInt() != 0) EventTicketListings.Listing.CREATOR.createFromParcel(source) else null,
      absoluteMinimumPriceQuantity = source.readInt(),
      absoluteMinimumPricePrice = source.readSerializable() as BigDecimal,
      requestSelectSplit = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      requestSelectPrice = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      requestSelectPayout = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      requestAddPayout = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      requestListingPending = (if (source.readInt() != 0) MarketplaceListingRequest.CREATOR.createFromParcel(source) else null),
      requestChangePricePending = (if (source.readInt() != 0) PricingStrategyRequest.CREATOR.createFromParcel(source) else null),
      preListInfo = (if (source.readInt() != 0) PrelistInfo.CREATOR.createFromParcel(source) else null),
      restrictionQuantity = source.readInt(),
      restrictionPrice = source.readSerializable() as BigDecimal,
      splitOption = (if (source.readInt() != 0) SplitOption.CREATOR.createFromParcel(source) else null),
      useRecommendedPrice = source.readInt() != 0,
      requestConfirmList = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      requestConfirmChangePrice = source.readParcelable<RxBinder.StateCallbackIdHolder>(RxBinder.StateCallbackIdHolder::class.java.classLoader),
      payoutMethod = (if (source.readInt() != 0) PayoutMethod.CREATOR.createFromParcel(source) else null),
      paymentMethod = (if (source.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(source) else null),

      requestListPayDialog = source.readInt() != 0,
      requestListChangePayDialog = source.readInt() != 0,
      loadingListingStatus = source.readInt() != 0,
      httpErrorStack = ArrayList<String>().apply { repeat(source.readInt()) { add(source.readString()) } },
      marketplaceId = (if (source.readInt() != 0) MarketplaceId.values()[source.readInt()] else null),
      edit = TicketScreenData.CREATOR.createFromParcel(source)

  )

  /**
   * Returns an all-null array of the requested size.
   */
  override fun newArray(size: Int): Array<TicketSaleFragment.State?> = arrayOfNulls(size)
}
