package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * The body that adds or edits a bank payout method.
 */
data class PayoutMethodRequest(
    @JvmField var phone: String? = null,
    @JvmField var email: String? = null,
    @JvmField @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerializedName("last_name") var lastName: String? = null,
    @JvmField @JsonAdapter(DateOfBirthTypeAdapter::class) @SerializedName("date_of_birth") var dateOfBirth: Date? = null,
    @JvmField var address1: String? = null,
    @JvmField var address2: String? = null,
    @JvmField var state: String? = null,
    @JvmField @SerializedName("zip") var postalCode: String? = null,
    @JvmField var city: String? = null,
    @JvmField @SerializedName("bank_routing_number") var bankRoutingNumber: String? = null,
    @JvmField @SerializedName("bank_account_number") var bankAccountNumber: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodRequest> = AutoParcelable.Companion.creator(PayoutMethodRequest::class.java)
    }
}
