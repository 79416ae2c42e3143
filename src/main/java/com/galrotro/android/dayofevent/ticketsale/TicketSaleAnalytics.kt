/*
 * Declares the analytics callbacks that the ticket-sale screens report through. The simple taps
 * and edits take no arguments. Creating, updating, closing and repricing a listing each get
 * submit, success and error callbacks, and these carry the screen's TicketScreenData together with
 * the listing, price or marketplace involved. The edit-marketplace sheet calls onClickMarketplace
 * and showEditMarketplaceBottomSheetDialog.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings.Listing
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.java.util.Tuple2
import com.galrotro.java.util.Tuple3
import java.math.BigDecimal

interface TicketSaleAnalytics {
    fun onClickMarketplace(nextMarketplace: Marketplace)
    fun onPriceSelect()
    fun onSellSeatEdit(data: TicketScreenData, seats: List<String>, quantity: Int)
    fun onQuantitySave()
    fun onSplitsShown()
    fun onPriceChange()
    fun onPayoutMethodTap()
    /**
     * Payout and recoupment methods are nullable, so implementations must handle a listing started
     * without either being chosen.
     */
    fun onInitiateListing(
        data: TicketScreenData,
        marketplaceId: MarketplaceId?,
        payoutMethod: PayoutMethod?,
        recoupmentMethod: PaymentMethod?
    )
    /**
     * Takes the EventTicketListings Listing being edited, which may be null, rather than a
     * MarketplaceListing.
     */
    fun onEditListing(
        data: TicketScreenData,
        marketplaceListing: Listing?,
        payoutMethod: PayoutMethod?,
        recoupmentMethod: PaymentMethod?
    )
    fun onPriceRecommendationSuccess(tuple: Tuple3<PrelistInfo, Int, BigDecimal?>, data: TicketScreenData, listingId: String?)
    /**
     * This overload reports a failure as a numeric code and optional message, with no
     * recommendation tuple.
     */
    fun onPriceRecommendationError(code: Int, message: String?, data: TicketScreenData, listingId: String?)
    /**
     * This overload reports a failure through the same PrelistInfo, Int and nullable price tuple
     * that the success callback receives.
     */
    fun onPriceRecommendationError(tuple: Tuple3<PrelistInfo, Int, BigDecimal?>, data: TicketScreenData, listingId: String?)
    fun onSellCreateSubmit(
        data: TicketScreenData,
        marketplaceId: MarketplaceId?,
        pricePerTicket: BigDecimal?,
        quantity: Int,
        splitType: String?,
        prelistInfo: PrelistInfo?
    )

    fun onSellCreateSuccess(
        data: TicketScreenData,
        marketplaceListing: MarketplaceListing,
        recommendedPrice: BigDecimal?,
        marketplaceId: MarketplaceId?
    )

    /**
     * Gets the pending MarketplaceListingRequest, when there is one, along with the recommended
     * price and marketplace, so the failed attempt can be described.
     */
    fun onSellCreateError(code: Int, message: String?, data: TicketScreenData, requestListingPending: MarketplaceListingRequest?, recommendedPrice: BigDecimal?, marketplaceId: MarketplaceId?)
    fun onSellUpdateSubmit(data: TicketScreenData, marketplaceListing: Listing?, pricePerTicket: BigDecimal?)
    /**
     * Closing requires a non-null Listing, unlike onSellUpdateSubmit and onSellCloseError.
     */
    fun onSellCloseSubmit(data: TicketScreenData, marketplaceListing: Listing)
    fun onSellCloseSuccess(data: TicketScreenData, marketplaceListing: MarketplaceListing)
    fun onSellCloseError(code: Int, message: String?, data: TicketScreenData, marketplaceListing: Listing?)
    /**
     * The tuple pairs the new PricingStrategy with the PayoutMethod that goes with it.
     */
    fun onPriceEditSuccess(
        tuple: Tuple2<PricingStrategy, PayoutMethod>,
        data: TicketScreenData,
        marketplaceListing: Listing?
    )

    fun onPriceEditError(
        code: Int,
        message: String?,
        data: TicketScreenData,
        requestChangePricePending: PricingStrategyRequest?,
        marketplaceListing: Listing?
    )

    /**
     * The edit-marketplace sheet calls this only after it has filled its views for a non-null next
     * marketplace.
     */
    fun showEditMarketplaceBottomSheetDialog()
}
