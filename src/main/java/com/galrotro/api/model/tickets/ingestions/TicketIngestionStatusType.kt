/*
 * Six stages of a ticket ingestion, each read from the lowercase JSON string beside it, including
 * "purgatory" and "condemned".
 */
package com.galrotro.api.model.tickets.ingestions

import com.google.gson.annotations.SerializedName

enum class TicketIngestionStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("processing") PROCESSING,
    @SerializedName("purgatory") PURGATORY,
    @SerializedName("failed") FAILED,
    @SerializedName("condemned") CONDEMNED,
    @SerializedName("success") SUCCESS
}
