package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * The JSON key "display" fills displayMode. The id is parcelled without a null flag.
 */
data class Marketplace(
    @JvmField val id: MarketplaceId,
    @JvmField val name: String?,
    @SerializedName("short_name") @JvmField val shortName: String?,
    @SerializedName("display") @JvmField val displayMode: MarketplaceDisplayMode?
) : AutoParcelable
