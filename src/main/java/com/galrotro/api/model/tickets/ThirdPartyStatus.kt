/*
 * Holds a status type, an error code and an error message, and writes them to a Parcel in the
 * order ThirdPartyStatusAutoCreator reads them.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.helper.writeNullableOrdinal
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class ThirdPartyStatus(
    @JvmField var type: ThirdPartyStatusType?,
    @SerializedName("error_code")
    @JvmField var errorCode: Int,
    @SerializedName("error_message")
    @JvmField var errorMessage: String?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableOrdinal(type)
        // errorCode is a plain Int, so it is always written with no flag.
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyStatus> = ThirdPartyStatusAutoCreator()
    }
}
