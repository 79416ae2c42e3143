package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class ThirdPartyStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("complete") COMPLETE,
    @SerializedName("exception") EXCEPTION
}
