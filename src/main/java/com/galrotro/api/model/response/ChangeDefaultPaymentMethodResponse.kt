/*
 * Carries a nullable default flag and a token that is stored wrapped in a ProtectedString and
 * exposed as a plain String through the token property. Both values are parcelled with presence
 * flags so the matching creator can restore nulls. The ApiErrorStyle annotation links the type to
 * ApiError with the MULTIPLE style.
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
data class ChangeDefaultPaymentMethodResponse(
  val default: Boolean? = false,
  @SerializedName("token") private var _token: ProtectedString? = null
) : AutoParcelable {
  /**
   * This constructor wraps the token even when it is null, so _token holds a ProtectedString
   * object rather than null, and writeToParcel then writes presence flag 1.
   */
  constructor(default: Boolean?, token: String?) : this(default, ProtectedString(token))
  var token: String?
    get() = _token?.value
    set(value) {
      // Every assignment stores a new wrapper, so after any set, including set to null, the token
      // is parcelled with flag 1 and passes through ProtectedString's own writer.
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
    @JvmField val CREATOR: Parcelable.Creator<ChangeDefaultPaymentMethodResponse> = `ChangeDefaultPaymentMethodResponse$$AutoCreator`()
  }
}
