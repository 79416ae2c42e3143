/*
 * Request body holding the user's marketplace ids, serialized by Gson under user_marketplace_ids.
 */
package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.MarketplaceId

data class MarketplacesUpdateRequest(
    @SerializedName("user_marketplace_ids")
    @JvmField var marketplaceIds: ArrayList<MarketplaceId>
)
