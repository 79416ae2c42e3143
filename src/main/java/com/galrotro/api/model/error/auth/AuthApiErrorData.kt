/*
 * Holds the extra details an auth API error can carry: the user, a login token, the two-factor
 * mode and the masked backup-code and phone digits, mapped from JSON keys by Gson. writeToParcel
 * writes the fields in a fixed order, and the AutoCreator reads them back in that same order.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class AuthApiErrorData(

    @SerializedName("user_info")
    @JvmField
    var user: UserInfo?,

    @SerializedName("login_token")
    @JvmField
    var loginToken: String?,

    @SerializedName("twofa_mode")
    @JvmField
    var twoFAMode: TwoFAMode?,

    @SerializedName("twofa_backup_code_first_four")
    @JvmField
    var twoFABackupCodeFirstFour: String?,

    @SerializedName("phone_number_last_four")
    @JvmField
    var twoFAPhoneNumberLastFour: String?
) : AutoParcelable {

    override fun describeContents(): Int = 0

    // Nullable parcelables and enums are preceded by an int flag: 1 when present, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied into a local val so that Kotlin can smart-cast the mutable var to
        // non-null.
        val user = user
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(loginToken)
        val twoFAMode = twoFAMode
        if (twoFAMode != null) {
            parcel.writeInt(1)
            // Only the ordinal is stored, so reordering the TwoFAMode constants changes which mode
            // an already-parceled value decodes to.
            parcel.writeInt(twoFAMode.ordinal)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(twoFABackupCodeFirstFour)
        parcel.writeString(twoFAPhoneNumberLastFour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthApiErrorData> = `AuthApiErrorData$$AutoCreator`()
    }
}
