/*
 * Seven states of a marketplace listing, each read from the lowercase JSON string beside it.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class MarketplaceListingStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("pending") PENDING,
    @SerializedName("sold") SOLD,
    @SerializedName("cancelled") CANCELLED,
    @SerializedName("expired") EXPIRED,
    @SerializedName("open") OPEN,
    @SerializedName("closed") CLOSED
}
