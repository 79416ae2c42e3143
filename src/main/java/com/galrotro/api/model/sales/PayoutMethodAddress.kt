/*
 * A payout method's postal address as six nullable strings. The JSON key "zip" fills postalCode,
 * and the other keys match their field names. A missing key leaves its field null.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class PayoutMethodAddress(
    @JvmField var address1: String? = null,
    @JvmField var address2: String? = null,
    @JvmField var city: String? = null,
    @JvmField var state: String? = null,
    @JvmField @SerializedName("zip") var postalCode: String? = null,
    @JvmField var country: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethodAddress> = AutoParcelable.Companion.creator(PayoutMethodAddress::class.java)
    }
}
