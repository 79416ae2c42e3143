/*
 * Holds the verified phone numbers (JSON key "mobile_phone") and emails (key "email") as string
 * lists and parcels them for VerifiedContactMethods$$AutoCreator. Both lists default to empty and
 * may be null. Phones are always written before emails, and the reader relies on that order.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class VerifiedContactMethods(
    @SerializedName("mobile_phone")
    var verifiedPhones: MutableList<String>? = mutableListOf(),

    @SerializedName("email")
    var verifiedEmails: MutableList<String>? = mutableListOf()
) : AutoParcelable {

    override fun describeContents(): Int = 0

    // Each list as a presence flag, then the size and each string
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val verifiedPhones = this.verifiedPhones
        val verifiedEmails = this.verifiedEmails
        // For example, phones ["a", "b"] with emails null are written as 1, 2, "a", "b", then 0
        // for the emails.
        if (verifiedPhones != null) {
            parcel.writeInt(1)
            parcel.writeInt(verifiedPhones.size)
            for (phone in verifiedPhones) {
                parcel.writeString(phone)
            }
        } else {
            parcel.writeInt(0)
        }
        if (verifiedEmails != null) {
            parcel.writeInt(1)
            parcel.writeInt(verifiedEmails.size)
            for (email in verifiedEmails) {
                parcel.writeString(email)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifiedContactMethods> = `VerifiedContactMethods$$AutoCreator`()
    }
}
