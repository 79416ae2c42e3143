package com.galrotro.api.model.transfers

import com.google.gson.annotations.SerializedName

enum class TransferType {
    @SerializedName("sent") SENT,
    @SerializedName("received") RECEIVED
}
