package com.galrotro.api.model.tickets.ingestions

import com.google.gson.annotations.SerializedName

enum class TicketIngestionStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("complete") COMPLETE,
    @SerializedName("failed") FAILED
}
