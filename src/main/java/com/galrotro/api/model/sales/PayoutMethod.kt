/*
 * Models one payout method: contact details, names, date of birth, address, funding and status.
 * Gson maps the snake_case keys, and dateOfBirth goes through DateOfBirthTypeAdapter.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.DateOfBirthTypeAdapter
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Missing JSON keys
 * therefore leave id at 0 and every other field null.
 */
data class PayoutMethod(
        var id: Long = 0,

        var phone: String? = null,

        var email: String? = null,

        @SerializedName("first_name")
        var firstName: String? = null,

        @SerializedName("last_name")
        var lastName: String? = null,

        @JsonAdapter(DateOfBirthTypeAdapter::class)
        @SerializedName("date_of_birth")
        var dateOfBirth: Date? = null,

        var address: PayoutMethodAddress? = null,

        var funding: PayoutMethodFunding? = null,

        var status: PayoutMethodStatus? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethod> = AutoParcelable.Companion.creator(PayoutMethod::class.java)
    }
}
