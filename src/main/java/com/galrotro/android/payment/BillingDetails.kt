/*
 * Holds a card's billing name and address and carries it through a Parcel as eight nullable
 * strings.
 */
package com.galrotro.android.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The billing name and address entered for a card; each part may be missing.
 */
data class BillingDetails(
    val firstName: String?,
    val lastName: String?,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in a fixed order that createFromParcel reads back in the same
        // order. A null field is written as a null string and read back as null.
        listOf(firstName, lastName, address1, address2, city, state, zip, country).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingDetails> {
            // Arguments go in by position, so the read order must match the writes exactly;
            // swapping two would put city into state, for example.
            override fun createFromParcel(parcel: Parcel) = BillingDetails(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<BillingDetails?> = arrayOfNulls(size)
        }
    }
}
