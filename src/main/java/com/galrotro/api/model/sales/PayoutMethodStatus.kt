/*
 * Whether a payout method is in use, read from "active" or "suspended".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PayoutMethodStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("suspended") SUSPENDED
}
