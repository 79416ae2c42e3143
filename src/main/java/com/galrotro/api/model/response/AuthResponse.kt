/*
 * Holds authentication response fields that Gson fills from the JSON keys user_id and
 * access_token. It writes them to a Parcel so that AuthResponse$$AutoCreator can read them back in
 * the same order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

data class AuthResponse(
  var meta: Meta? = null,
  @SerializedName("user_id") var userId: Int = 0,
  @SerializedName("access_token") var accessToken: AccessToken? = null
) : AutoParcelable {
  override fun describeContents(): Int = 0

  /**
   * The write order here must match createFromParcel exactly, because reordering either side
   * shifts every later read. The local copy of accessToken lets the null check smart-cast the
   * mutable property.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val token = accessToken
    parcel.writeParcelable(meta, flags)
    parcel.writeInt(userId)
    // Presence flag precedes the nullable token
    if (token != null) {
      parcel.writeInt(1)
      token.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AuthResponse> = `AuthResponse$$AutoCreator`()
  }
}
