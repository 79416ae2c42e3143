/*
 * Assembles a PricingStrategyRequest step by step. Each setter stores one value and returns the
 * builder for chaining. build runs validate first and then copies the stored values into a new
 * PricingStrategy. At that point the mode object is reduced to its serialized name.
 */
package com.galrotro.api.model.sales

import com.galrotro.api.model.tickets.MarketplaceId

import java.math.BigDecimal

/**
 * Defaults are the STATIC type, ShownPrice mode and the GALROTRO marketplace. Only the price must
 * be set before build.
 */
class PricingStrategyRequestBuilder {
  private var type: PricingType = PricingType.STATIC
  private var pricePerTicket: BigDecimal? = null
  private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
  private var marketplaceIds: List<MarketplaceId> = listOf(MarketplaceId.GALROTRO)

  fun setType(type: PricingType): PricingStrategyRequestBuilder {
    this.type = type
    return this
  }

  fun setPricePerTicket(pricePerTicket: BigDecimal): PricingStrategyRequestBuilder {
    this.pricePerTicket = pricePerTicket
    return this
  }

  /**
   * Passing null here leaves pricePerTicketMode null in the built strategy.
   */
  fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?): PricingStrategyRequestBuilder {
    this.pricePerTicketMode = pricePerTicketMode
    return this
  }

  fun setMarketplaceIds(marketplaceIds: List<MarketplaceId>): PricingStrategyRequestBuilder {
    this.marketplaceIds = marketplaceIds
    return this
  }

  /**
   * Throws IllegalArgumentException from validate instead of returning a request. build resets no
   * field, so the builder keeps its values after each call.
   */
  fun build(): PricingStrategyRequest {
    validate()
    return PricingStrategyRequest(
        PricingStrategy(
            type = type,
            pricePerTicket = pricePerTicket,
            pricePerTicketMode = pricePerTicketMode?.serializedName
        )
    )
  }

  private fun validate() {
    val pricePerTicket = pricePerTicket ?: throw IllegalArgumentException("Price must not be null")
    // signum rejects zero and negative prices at any scale: 0.01 passes, while 0.00 and -5 throw.
    if (pricePerTicket.signum() <= 0) {
      throw IllegalArgumentException("Price must be positive")
    }
  }
}
