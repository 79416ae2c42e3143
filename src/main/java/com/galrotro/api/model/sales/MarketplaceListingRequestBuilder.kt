/*
 * Collects listing fields through chained setters that each return the builder, then build()
 * checks them and produces a MarketplaceListingRequest. The defaults are the ShownPrice mode, an
 * empty ticket list and event id 0. Callers must therefore set a ticket group, an event, a
 * positive quantity, a positive price and at least one ticket ID.
 */
package com.galrotro.api.model.sales

import com.galrotro.api.model.tickets.MarketplaceId
import java.math.BigDecimal

class MarketplaceListingRequestBuilder {

  private var ticketGroupId: String? = null
  private var eventId: Long = 0
  private var quantity = 0
  private var pricePerTicket: BigDecimal? = null
  /**
   * Kept as the enum here. build() sends only its serializedName, or null when the mode was set to
   * null.
   */
  private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
  private var ticketIds: List<String> = ArrayList()
  private var splitType: String? = null
  /**
   * Defaults to GALROTRO alone. setMarketplaceIds replaces this list rather than adding to it.
   */
  private var marketplaceIds: ArrayList<MarketplaceId> = arrayListOf(MarketplaceId.GALROTRO)

  fun setTicketGroupId(ticketGroupId: String?) = apply { this.ticketGroupId = ticketGroupId }
  fun setEventId(eventId: Long) = apply { this.eventId = eventId }
  fun setQuantity(quantity: Int) = apply { this.quantity = quantity }
  fun setPricePerTicket(pricePerTicket: BigDecimal) = apply { this.pricePerTicket = pricePerTicket }
  fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?) =
      apply { this.pricePerTicketMode = pricePerTicketMode }

  fun setTicketIds(ticketIds: List<String>) = apply { this.ticketIds = ticketIds }
  fun setSplitType(splitType: String?) = apply { this.splitType = splitType }
  fun setMarketplaceIds(marketplaceIds: ArrayList<MarketplaceId>) =
      apply { this.marketplaceIds = marketplaceIds }

  /**
   * validate() throws IllegalArgumentException before anything is created. splitType and
   * marketplaceIds pass through unchecked.
   */
  fun build(): MarketplaceListingRequest {
    validate()
    return MarketplaceListingRequest(
        ticketGroupId,
        eventId,
        quantity,
        pricePerTicket,
        pricePerTicketMode?.serializedName,
        ticketIds,
        splitType,
        marketplaceIds
    )
  }

  /**
   * Checks run in order and the first failure throws, so a builder missing both ticket group and
   * event reports only the ticket group. A price of 0 has signum 0 and is rejected, as is -5.00.
   */
  private fun validate() {
    if (ticketGroupId == null) {
      throw IllegalArgumentException("Must supply ticket group id")
    }
    if (eventId == 0L) {
      throw IllegalArgumentException("Must supply event ID")
    }
    if (quantity <= 0) {
      throw IllegalArgumentException("Quantity must be greater than 0")
    }
    val pricePerTicket = pricePerTicket ?: throw IllegalArgumentException("Price must not be null")
    if (pricePerTicket.signum() <= 0) {
      throw IllegalArgumentException("Price must be positive")
    }
    if (ticketIds.isEmpty()) {
      throw IllegalArgumentException("Ticket IDs must not be empty")
    }
  }
}
