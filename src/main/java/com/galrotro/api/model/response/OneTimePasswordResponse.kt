/*
 * Holds a status string and the client token from the "client_token" JSON key, and writes both to
 * a Parcel as two strings. CREATOR reads them back in the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

public data class OneTimePasswordResponse(
        @JvmField var status: String?,
        @SerializedName("client_token") @JvmField var clientToken: String?
) : AutoParcelable {
    override public fun describeContents(): Int = 0

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        val clientToken = this.clientToken
        // Both values may be null, and writeString accepts null. The order, status then token,
        // must match the reader.
        parcel.writeString(status)
        parcel.writeString(clientToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneTimePasswordResponse> = `OneTimePasswordResponse$$AutoCreator`()
    }
}
