/*
 * Six states of a third-party fulfillment, each read from the lowercase JSON string beside it,
 * among them "exception" and "unsupported".
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class ThirdPartyStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("confirmed") CONFIRMED,
    @SerializedName("rejected") REJECTED,
    @SerializedName("fulfilled") FULFILLED,
    @SerializedName("exception") EXCEPTION,
    @SerializedName("unsupported") UNSUPPORTED
}
