package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * errorCode is a primitive Int, so it holds zero when no value is set.
 */
data class ThirdPartyStatus(
    @JvmField var type: ThirdPartyStatusType?,
    @SerializedName("error_code")
    @JvmField var errorCode: Int,
    @SerializedName("error_message")
    @JvmField var errorMessage: String?
) : AutoParcelable
