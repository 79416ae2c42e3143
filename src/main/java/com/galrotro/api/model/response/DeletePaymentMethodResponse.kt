/*
 * Holds a nullable default flag and a token kept inside a ProtectedString, exposing the token as a
 * String and parcelling each nullable value behind a presence flag for
 * DeletePaymentMethodResponse$$AutoCreator. Unlike the change response, default has no default
 * value, so callers must always supply it.
 */
package com.galrotro.api.model.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorStyle
import io.mironov.smuggler.AutoParcelable

@ApiErrorStyle(errorClass = ApiError::class, style = ApiErrorStyle.Style.MULTIPLE)
@SuppressLint("ParcelCreator")
data class DeletePaymentMethodResponse(
  var default: Boolean?,
  @SerializedName("token") private var _token: ProtectedString? = null
) : AutoParcelable {
  /**
   * The String overload always creates a ProtectedString, even from null, so _token is non-null
   * after this constructor runs.
   */
  constructor(default: Boolean?, token: String?) : this(default, ProtectedString(token))
  var token: String?
    get() = _token?.value
    set(value) {
      // The setter replaces the wrapper on every call rather than changing the existing one, which
      // keeps the getter reading whatever value the newest wrapper holds.
      _token = ProtectedString(value)
    }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val isDefault = default
    val protectedToken = _token
    // Each nullable value is preceded by a presence flag
    if (isDefault != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isDefault) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (protectedToken != null) {
      parcel.writeInt(1)
      protectedToken.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeletePaymentMethodResponse> = `DeletePaymentMethodResponse$$AutoCreator`()
  }
}
