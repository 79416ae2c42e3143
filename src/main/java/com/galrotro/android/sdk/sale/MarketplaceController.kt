/*
 * Declares the listing operations of a marketplace controller that is also AppInitializable:
 * creating a listing, changing its marketplaces or pricing, and closing it by id, plus two lookups
 * for a ticket group and quantity. Every call returns an rx Observable, so results arrive through
 * subscription rather than as a direct return value.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.AppInitializable
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import rx.Observable
import java.math.BigDecimal

interface MarketplaceController : AppInitializable {

    fun createListing(request: MarketplaceListingRequest): Observable<MarketplaceListing>
    fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest): Observable<MarketplacesUpdateResponse>
    fun changeListingPricing(listingId: String, request: PricingStrategyRequest): Observable<PricingStrategy>
    fun closeListing(listingId: String): Observable<MarketplaceListing>
    fun preTransferInfo(ticketGroupId: String, quantity: Int): Observable<PreTransferInfo>
    /**
     * pricePerTicket and listingId are nullable, so prelist info can be requested without a price
     * or an existing listing.
     */
    fun prelistInfo(ticketGroupId: String, quantity: Int, pricePerTicket: BigDecimal?, listingId: String?): Observable<PrelistInfo>
}
