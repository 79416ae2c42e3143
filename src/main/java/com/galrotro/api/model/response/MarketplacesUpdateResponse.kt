/*
 * Holds the marketplace ids under the JSON key "user_marketplace_ids". Unlike its neighbours, it
 * is not parcelable.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.MarketplaceId

public data class MarketplacesUpdateResponse(
        @SerializedName("user_marketplace_ids") @JvmField var marketplaceIds: ArrayList<MarketplaceId> = ArrayList()
)
