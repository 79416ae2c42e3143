/*
 * States of a transfer, read from "pending", "accepted", "declined" and "canceled".
 */
package com.galrotro.api.model.transfers

import com.google.gson.annotations.SerializedName

enum class TransferType {
    @SerializedName("pending") PENDING,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("declined") DECLINED,
    @SerializedName("canceled") CANCELED
}
