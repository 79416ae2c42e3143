/*
 * The six kinds that a Transaction's "type" can name, each read from its snake_case JSON string.
 */
package com.galrotro.api.model.transactions

import com.google.gson.annotations.SerializedName

enum class TransactionType {
    @SerializedName("purchase") PURCHASE,
    @SerializedName("transfer") TRANSFER,
    @SerializedName("user_ingestion") USER_INGESTION,
    @SerializedName("listing") LISTING,
    @SerializedName("sale") SALE,
    @SerializedName("third_party_fulfillment") THIRD_PARTY_FULFILLMENT
}
