/*
 * Stages of a payout, read from "pending", "paid", "failed" and "issued".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PayoutStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("paid") PAID,
    @SerializedName("failed") FAILED,
    @SerializedName("issued") ISSUED
}
