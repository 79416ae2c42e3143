/*
 * Maps the wire strings of the price-per-ticket mode to three fixed singletons and keeps any other
 * string in an Unknown instance, so the value is carried along rather than dropped.
 */
package com.galrotro.api.model.sales

sealed class PricePerTicketMode(@JvmField val serializedName: String) {

  object PayoutAmount : PricePerTicketMode("payout-amount")

  object ShownPrice : PricePerTicketMode("selling-price")

  object BasePrice : PricePerTicketMode("base-price")

  class Unknown(serializedName: String) : PricePerTicketMode(serializedName)

  companion object {
    @JvmStatic
    fun fromSerializedName(serializedName: String?): PricePerTicketMode {
      // For example, "selling-price" returns ShownPrice, "foo" returns Unknown("foo"), and null
      // returns an Unknown whose name is an empty string.
      return when (serializedName) {
        PayoutAmount.serializedName -> PayoutAmount
        ShownPrice.serializedName -> ShownPrice
        BasePrice.serializedName -> BasePrice
        else -> Unknown(serializedName.orEmpty())
      }
    }
  }
}
