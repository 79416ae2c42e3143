/*
 * Rebuilds a UserAuthResponse from a Parcel by reading its fields in exactly the order
 * UserAuthResponse.writeToParcel writes them. The matching UserAuthResponse.CREATOR hands out an
 * instance of this class.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.meta.Meta

class `UserAuthResponse$$AutoCreator` : Parcelable.Creator<UserAuthResponse> {
    override fun createFromParcel(parcel: Parcel): UserAuthResponse {
        val meta = (parcel.readParcelable(Meta::class.java.classLoader) as Meta?)
        val userId = parcel.readInt()
        // A nonzero int flag means a token follows it. A zero flag means the token was null and
        // nothing else was written for it.
        val accessToken = (if (parcel.readInt() != 0) AccessToken.CREATOR.createFromParcel(parcel) else null)
        val email = parcel.readString()
        val username = parcel.readString()
        val sguuid = parcel.readString()
        return UserAuthResponse(meta, userId, accessToken, email, username, sguuid)
    }

    override fun newArray(size: Int): Array<UserAuthResponse?> {
        return arrayOfNulls(size)
    }
}
