/*
 * Carries the "resent" flag from a two-factor resend reply and parcels it as a single int, 1 for
 * true and 0 for false. The matching AutoCreator turns that int back into a Boolean.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class TwoFAResendResponse(
  @SerializedName("resent")
  var resent: Boolean
) : AutoParcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TwoFAResendResponse> = `TwoFAResendResponse$$AutoCreator`()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    val currentResent = resent
    out.writeInt(if (currentResent) 1 else 0)
  }
}
