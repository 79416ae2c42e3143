/*
 * Wraps the access token text for parcels; it writes that one string by hand and reads it back
 * with !!, so a parcel lacking it throws NullPointerException.
 */
package com.galrotro.api.model.auth

import android.os.Parcel
import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class AccessToken(private val accessToken: String) : AutoParcelable {

    fun getAccessTokenString(): String = accessToken

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {
            override fun createFromParcel(source: Parcel): AccessToken = AccessToken(source.readString()!!)

            override fun newArray(size: Int): Array<AccessToken?> = arrayOfNulls(size)
        }
    }
}
