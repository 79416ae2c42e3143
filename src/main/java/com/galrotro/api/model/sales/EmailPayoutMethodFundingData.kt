package com.galrotro.api.model.sales

import io.mironov.smuggler.AutoParcelable

/**
 * With no SerializedName, Gson matches the JSON key "email" exactly.
 */
public data class EmailPayoutMethodFundingData(
    @JvmField
    public var email: String?
) : AutoParcelable
