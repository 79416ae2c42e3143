/*
 * Holds the ticket listings for an event plus an optional header, made Parcelable through
 * AutoParcelable and read from JSON where @SerializedName maps snake_case keys onto the fields.
 * Each Listing implements ListingTransferData, so its shared fields are overrides, and makeCopy
 * lets callers swap in new actions while keeping every other value.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceId

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketListings(
    val data: List<Listing>,
    val header: String?,
) : AutoParcelable {
    @SuppressLint("ParcelCreator")
    data class Listing(
        @SerializedName("listing_id")
        override val id: String,
        override val header: String? = null,
        override val description: String? = null,
        @SerializedName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        @SerializedName("ticket_group_id")
        override val ticketGroupId: String? = null,
        val quantity: Int? = null,
        @SerializedName("price_per_ticket")
        val pricePerTicket: CurrencyValue? = null,
        override val total: CurrencyValue? = null,
        @SerializedName("split_option")
        val splitOption: SplitOption? = null,
        @SerializedName("current_user_marketplaces")
        val currentUserMarketplaces: List<Marketplace>? = null,
        @SerializedName("available_user_marketplaces")
        val availableUserMarketplaces: List<Marketplace>? = null,
        @SerializedName("_price_entry_mode")
        private val _priceEntryMode: String? = null
    ) : ListingTransferData, AutoParcelable {

        /**
         * Uses the data-class copy, so only actions changes and the other fields of the new
         * Listing point to the same objects as before.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>): ListingTransferData {
            return copy(actions = updatedActions)
        }

        /**
         * Worked out again on each access from currentUserMarketplaces: null when that list is
         * null, empty when it is empty; it has no backing field, so it is never stored or
         * parceled.
         */
        val userMarketPlaceIds: List<MarketplaceId>?
            get() = currentUserMarketplaces?.map { it.id }
    }
}
