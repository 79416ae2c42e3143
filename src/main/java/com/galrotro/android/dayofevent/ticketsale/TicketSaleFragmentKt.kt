/*
 * Picks the marketplace a ticket group's sale should start on. With no listing, it takes the first
 * REQUIRED_FIRST marketplace, else the first whose display mode is not NONE, else GalroTro. It
 * also uses GalroTro when the group has no marketplace list. With a listing, it returns the
 * listing's first user marketplace id.
 */
@file:JvmName("TicketSaleFragmentKt")

package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceDisplayMode
import com.galrotro.api.model.tickets.MarketplaceId

fun EventTicketGroup.getPreferredMarketplace(
    data: EventTicketListings.Listing?,
): MarketplaceId? {

    fun findMarketplaceId(predicate: (Marketplace) -> Boolean): MarketplaceId? {
        return marketplaces?.firstOrNull(predicate)?.id
    }

    val preferredMarketplaceId: MarketplaceId? = when {
        // When a listing exists, the group's marketplaces are ignored and the result comes from
        // the fallback at the return.
        data != null -> null
        // A group with no marketplace list defaults to GalroTro.
        marketplaces == null -> MarketplaceId.GALROTRO
        else -> {
            // No listing yet: prefer a required-first marketplace, then any displayed one,
            // and fall back to GalroTro.

            val requiredMarketplaceId = findMarketplaceId { marketplace ->
                marketplace.displayMode == MarketplaceDisplayMode.REQUIRED_FIRST
            }

            val allowedMarketplaceId = requiredMarketplaceId ?: findMarketplaceId { marketplace ->
                marketplace.displayMode != MarketplaceDisplayMode.NONE
            }

            allowedMarketplaceId ?: MarketplaceId.GALROTRO
        }
    }

    // The no-listing branches never yield null, so this fallback applies only to listings. For
    // example, a listing with an empty userMarketPlaceIds returns null.
    return preferredMarketplaceId ?: data?.userMarketPlaceIds?.firstOrNull()
}
