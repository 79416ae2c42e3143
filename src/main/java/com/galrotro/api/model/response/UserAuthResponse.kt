/*
 * Holds the authentication result parsed from JSON keys such as user_id and access_token, and
 * flattens it into a Parcel for the paired creator to read back. The order of writes in
 * writeToParcel is the parcel format, so any change here must be mirrored in createFromParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

/**
 * model representing the API response for user authentication
 */

data class UserAuthResponse(
        @JvmField
        var meta: Meta? = null,

        @JvmField
        @SerializedName("user_id")
        var userId: Int = 0,

        @JvmField
        @SerializedName("access_token")
        var accessToken: AccessToken? = null,

        @JvmField
        var email: String? = null,
        @JvmField
        var username: String? = null,
        @JvmField
        var sguuid: String? = null
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local because the property is a mutable var, so the null check and the write
        // see the same value.
        val accessToken = this.accessToken
        parcel.writeParcelable(meta, flags)
        parcel.writeInt(userId)
        // a presence flag precedes the token
        if (accessToken != null) {
            parcel.writeInt(1)
            // The token is written inline after the flag rather than through writeParcelable. The
            // reader therefore calls AccessToken.CREATOR directly instead of readParcelable.
            accessToken.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(sguuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuthResponse> = `UserAuthResponse$$AutoCreator`()
    }
}
