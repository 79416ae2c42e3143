package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * The JSON keys message and status fill statusMessage and status.
 */
public data class ListingPayoutMethodStatus(
    @SerializedName("message")
    @JvmField
    public var statusMessage: String,

    @SerializedName("status")
    @JvmField
    public var status: ListingPayoutMethodStatusStatus,

    @SerializedName("display_name")
    @JvmField
    public var displayName: String?
) : AutoParcelable
