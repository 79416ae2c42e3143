/*
 * Models a saved payment card with its billing address, expiry, card type and wallet parameters.
 * Gson maps it from JSON by the serialized field names, and AutoParcelable makes it parcelable.
 * The postal code, last four digits and token are stored as ProtectedString fields. Callers reach
 * them only through plain String properties that unwrap the value on read and wrap it again on
 * write.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

import io.mironov.smuggler.AutoParcelable

data class PaymentMethod(@SerializedName("first_name") var firstName: String? = null,
                         @SerializedName("last_name") var lastName: String? = null,
                         var state: String? = null,
                         var city: String? = null,
                         var address1: String? = null,
                         var address2: String? = null,
                         var sandbox: Boolean = false,
                         @SerializedName("zip") private var _postalCode: ProtectedString? = null,
                         var country: String? = null,
                         @SerializedName("cvv_recache_needed") var cvvRecacheNeeded: Boolean = false,
                         @SerializedName("expiration_month") var expirationMonth: Int? = null,
                         @SerializedName("expiration_year") var expirationYear: Int? = null,
                         @SerializedName("card_type") var cardType: PaymentMethodCardType? = null,
                         @SerializedName("last_four_digits") private var _lastFourDigits: ProtectedString? = null,
                         @SerializedName("token") private var _token: ProtectedString? = null,
                         @SerializedName("default") var isDefault: Boolean = false,
                         @SerializedName("android_pay") var androidPay: AndroidPayParams? = null,
                         @SerializedName("instrument_transaction_doc") var instrumentTransactionDoc: String? = null,
                         @SerializedName("eligible_for_recoupment") var eligibleForRecoupment: Boolean = false) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = AutoParcelable.Companion.creator(PaymentMethod::class.java)
    }


    var token: String?
        get() = _token?.value
        set(value) {
            // Each assignment wraps the value anew, so setting null stores a ProtectedString
            // holding null rather than clearing the field to null.
            _token = ProtectedString(value)
        }

    var postalCode: String?
        get() = _postalCode?.value
        set(value) {
            _postalCode = ProtectedString(value)
        }

    var lastFourDigits: String?
        get() = _lastFourDigits?.value
        set(value) {
            _lastFourDigits = ProtectedString(value)
        }

    // The data-class copy() is shallow, so androidPay and the ProtectedString fields are shared
    // with the original rather than duplicated.
    fun makeCopy(): PaymentMethod {
        return copy()
    }
}
