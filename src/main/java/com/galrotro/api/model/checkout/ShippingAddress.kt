/*
 * An address record from the API; Gson maps the snake_case keys first_name, last_name and
 * is_default, and the key zip, onto the fields. Since every parameter has a default, Kotlin gives
 * a no-argument constructor, so keys missing from the JSON leave id 0, isDefault false and the
 * texts null.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class ShippingAddress(
    @JvmField var id: Long = 0,
    @JvmField @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerializedName("last_name") var lastName: String? = null,
    @JvmField var address1: String? = null,
    @JvmField var address2: String? = null,
    @JvmField var city: String? = null,
    @JvmField var state: String? = null,
    @JvmField @SerializedName("zip") var postalCode: String? = null,
    @JvmField var country: String? = null,
    @JvmField var phone: String? = null,
    @JvmField @SerializedName("is_default") var isDefault: Boolean = false
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = AutoParcelable.Companion.creator(ShippingAddress::class.java)
    }
}
