/*
 * Lists the funding kinds a payout method can use, and Gson matches each one by its serialized
 * string.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PayoutMethodFundingType {
    @SerializedName("email")
    EMAIL,
    @SerializedName("mobile_phone")
    PHONE,
    @SerializedName("bank")
    BANK,
    @SerializedName("sro_account_credit")
    SRO_ACCOUNT_CREDIT;
}
