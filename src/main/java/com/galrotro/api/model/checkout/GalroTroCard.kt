/*
 * Holds a checkout card that Gson reads from JSON and that Android passes between components as a
 * Parcelable. Postal code, last four digits and token live only in private ProtectedString fields
 * under their JSON keys, and public String properties read and write through them.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

import io.mironov.smuggler.AutoParcelable

data class GalroTroCard(

  var first_name: String?,
  var last_name: String?,
  var expiration_month: Int?,
  var expiration_year: Int?,
  @SerializedName("zip") private var _postalCode: ProtectedString? = null,
  var city: String?,
  var address1: String?,
  var address2: String?,
  var cvv_recache_needed: Boolean,
  @SerializedName("state") var stateAbbrev: String?,
  @SerializedName("last_four_digits") private var _lastFourDigits: ProtectedString? = null,
  var sandbox: Boolean,
  @SerializedName("token") private var _token: ProtectedString? = null,
  @SerializedName("country") var countryAbbrev: String?,
  var card_type: PaymentMethodCardType?

) : AutoParcelable {
    companion object {
        /**
         * JvmField turns CREATOR into a static field on the class, which is where Android's
         * Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalroTroCard> = AutoParcelable.Companion.creator(GalroTroCard::class.java)
    }


  /**
   * The setter always wraps the value, so assigning null stores a ProtectedString, not a null
   * field.
   */
  var token: String?
    get() = _token?.value
    set(value) { _token = ProtectedString(value) }

  var postalCode: String?
    get() = _postalCode?.value
    set(value) { _postalCode = ProtectedString(value) }

  var lastFourDigits: String?
    get() = _lastFourDigits?.value
    set(value) { _lastFourDigits = ProtectedString(value) }
}
