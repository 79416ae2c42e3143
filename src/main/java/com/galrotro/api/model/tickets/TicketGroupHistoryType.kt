/*
 * Lists the kinds of ticket group history entries, with @SerializedName mapping each lowercase
 * JSON string, such as "user_ingestion", to its constant for Gson.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class TicketGroupHistoryType {
  @SerializedName("purchase") PURCHASE,
  @SerializedName("transfer") TRANSFER,
  @SerializedName("user_ingestion") USER_INGESTION,
  @SerializedName("listing") LISTING,
  @SerializedName("sale") SALE,
  @SerializedName("third_party_fulfillment") THIRD_PARTY_FULFILLMENT
}
