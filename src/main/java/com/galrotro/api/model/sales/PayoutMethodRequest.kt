/*
 * Personal, address and bank fields of a payout method, sent under snake_case JSON keys where
 * SerializedName gives one. The key "zip" fills postalCode, and date_of_birth goes through
 * DateOfBirthTypeAdapter instead of Gson's default date handling. Unlike most models here, these
 * fields lack @JvmField, so Java reaches them through getters and setters.
 */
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
    var phone: String? = null,
    var email: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @JsonAdapter(DateOfBirthTypeAdapter::class) @SerializedName("date_of_birth") var dateOfBirth: Date? = null,
    var address1: String? = null,
    var address2: String? = null,
    var state: String? = null,
    @SerializedName("zip") var postalCode: String? = null,
    var city: String? = null,
    @SerializedName("bank_routing_number") var bankRoutingNumber: String? = null,
    @SerializedName("bank_account_number") var bankAccountNumber: String? = null,
    /** The vault's token for the bank account, set once the account is vaulted. */
    var token: String? = null
) : AutoParcelable {
    /**
     * Smuggler's creator reads this class back from a parcel, and Android finds it through this
     * static CREATOR field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodRequest> = AutoParcelable.Companion.creator(PayoutMethodRequest::class.java)
    }
}
