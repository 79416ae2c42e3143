/*
 * Rebuilds an AuthResponse from a Parcel by reading its values in the order
 * AuthResponse.writeToParcel writes them: meta, then userId, then a presence flag followed by the
 * token.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta

class `AuthResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.AuthResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.AuthResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.AuthResponse {
    val meta = src.readParcelable<com.galrotro.api.model.response.meta.Meta?>(Meta::class.java.getClassLoader())
    val userId = src.readInt()
    // A flag of 0 means the token was null when written. Any other value means AccessToken's own
    // creator reads the token body next.
    val accessToken: com.galrotro.api.model.auth.AccessToken? = if ((src.readInt() == 0)) null else com.galrotro.api.model.auth.AccessToken.CREATOR.createFromParcel(
        src)
    return com.galrotro.api.model.response.AuthResponse(meta = meta, userId = userId,
        accessToken = accessToken)
  }
}
