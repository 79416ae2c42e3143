/*
 * A bottom sheet that offers to list an existing ticket listing on one more marketplace. Callers
 * build EditMarketplaceData with from(Listing), which picks the first available marketplace that
 * is not already used and not hidden. They then pass it to setData with a presenter and analytics,
 * and setData fills the texts and wires both buttons. Tapping list tickets sends the current
 * marketplace ids plus the new one to the presenter. setState shows the progress bar only for
 * LOADING.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings.Listing
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.sdk.sale.utilities.MarketplaceHelper
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceDisplayMode
import com.galrotro.api.model.tickets.MarketplaceId

class TicketSaleEditMarketplaceBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {

    init {
        // Every findViewById below uses !!, so this layout must contain listTickets,
        // otherPartners, title, subtitle and progressListing, or the lookup throws.
        setContentView(LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, null))
    }

    fun setData(
        data: EditMarketplaceData,
        presenter: EditMarketPlacePresenter,
        analytics: TicketSaleAnalytics
    ) {
        val (
            listing: Listing,
            currentMarketplaces: List<Marketplace>,
            nextMarketplace: Marketplace?,
            showPartnerCodes: Boolean
        ) = data

        // With no extra marketplace to offer, nothing is wired or filled and the sheet is not
        // reported as shown.
        if (nextMarketplace == null) return

        findViewById<GalroTroButton>(R.id.listTickets)!!.setOnClickListener {
            // The request carries the whole list, not just the addition. For example, current [A,
            // B] with next C sends ids [A, B, C] in that order.
            val updatedMarketplaces = currentMarketplaces + nextMarketplace
            val updatedMarketplacesIds = ArrayList(updatedMarketplaces.map { it.id })
            // Analytics is reported before the presenter call, so the click is logged even if the
            // update later fails.
            analytics.onClickMarketplace(nextMarketplace)
            presenter.updateListingMarketplaces(listing.id, MarketplacesUpdateRequest(updatedMarketplacesIds))
        }

        // Opens partner codes for the same listing. The button is hidden below unless
        // showPartnerCodes is true.
        findViewById<GalroTroButton>(R.id.otherPartners)!!.setOnClickListener { presenter.openPartnerCodes(listing) }
        findViewById<GalroTroTextView>(R.id.title)!!.apply {
            text = context.getString(R.string.sg_listing_galrotro_sheet_title, nextMarketplace.name)
        }

        findViewById<GalroTroTextView>(R.id.subtitle)!!.apply {
            text = context.getString(
                R.string.sg_listing_galrotro_sheet_subtitle,
                MarketplaceHelper.getUserVisibleMarketplaceNames(context, currentMarketplaces, currentMarketplaces.map { it.id })
            )
        }

        findViewById<GalroTroButton>(R.id.listTickets)!!.apply {
            text = context.getString(R.string.sg_listing_list_tickets_button, nextMarketplace.shortName)
        }

        findViewById<GalroTroButton>(R.id.otherPartners)!!.apply {
            visibility = if (showPartnerCodes) View.VISIBLE else View.GONE
            if (showPartnerCodes) {
                // The label prefers the short name of a current marketplace with this specific id.
                // When none is found, it falls back to the offered marketplace's short name.
                val marketplace = currentMarketplaces.firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
                text = if (marketplace != null) {
                    context.getString(R.string.sg_listing_more_partners_button, marketplace.shortName)
                } else {
                    context.getString(R.string.sg_listing_more_partners_button, nextMarketplace.shortName)
                }
            }
        }

        // Reported last, after every view has been set.
        analytics.showEditMarketplaceBottomSheetDialog()
    }

    fun setState(state: State) {
        findViewById<GalroTroContentLoadingProgressBar>(R.id.progressListing)!!.apply {
            // ERROR and DONE both hide the bar. Nothing here distinguishes them.
            visibility = if (state == State.LOADING) View.VISIBLE else View.GONE
        }
    }

    enum class State {
        LOADING,
        ERROR,
        DONE
    }

    /**
     * nextMarketplace is null when nothing is left to offer, and setData then does nothing.
     */
    data class EditMarketplaceData(
        val listing: Listing,
        val currentMarketplaces: List<Marketplace>,
        val nextMarketplace: Marketplace?,
        val showPartnerCodes: Boolean
    ) {
        companion object {
            fun from(listing: Listing): EditMarketplaceData {
                val currentMarketplaces = listing.currentUserMarketplaces.orEmpty()
                // A null list of available or current marketplaces is treated as empty. Order
                // decides which marketplace is offered: the first one that survives the filter.
                val nextMarketplace = listing.availableUserMarketplaces.orEmpty().filterAvailable(currentMarketplaces).firstOrNull()
                // Only the first action of type LIST is checked. A missing action list, a missing
                // LIST action or missing meta all pass null into the emptiness check.
                val showPartnerCodes = listing.actions
                    ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
                    ?.meta
                    ?.tickets
                    .isNotNullOrEmpty()
                return EditMarketplaceData(
                    listing = listing,
                    currentMarketplaces = currentMarketplaces,
                    nextMarketplace = nextMarketplace,
                    showPartnerCodes = showPartnerCodes
                )
            }

            /**
             * Membership uses Marketplace equality rather than comparing ids.
             */
            private fun List<Marketplace>.filterAvailable(currentMarketplaces: List<Marketplace>): List<Marketplace> {
                // exclude already listed marketplaces and those with display mode NONE
                return filter { it !in currentMarketplaces && it.displayMode != MarketplaceDisplayMode.NONE }
            }
        }
    }

    interface EditMarketPlacePresenter {

        /**
         * The request holds the full new set of marketplace ids for the listing, existing ones
         * included.
         */
        fun updateListingMarketplaces(
            listingId: String,
            request: MarketplacesUpdateRequest
        )

        fun openPartnerCodes(listing: Listing)
    }
}
