/*
 * Card brands; Gson matches each to its @SerializedName string, so AMERICAN_EXPRESS is
 * "american_express".
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class PaymentMethodCardType {
    @SerializedName("visa") VISA,
    @SerializedName("mastercard") MASTERCARD,
    @SerializedName("american_express") AMERICAN_EXPRESS,
    @SerializedName("discover") DISCOVER
}
