/*
 * Reads a ChangeDefaultPaymentMethodResponse back from a Parcel in the order its writeToParcel
 * uses: a flagged Boolean first, then a flagged ProtectedString.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `ChangeDefaultPaymentMethodResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse {
    // Two ints encode the nullable Boolean. For example, 1,0 gives false and 1,1 gives true, while
    // a lone 0 gives null and no second int is read.
    val default: Boolean? = if ((src.readInt() == 0)) null else src.readInt() != 0
    val _token: com.galrotro.api.gson.ProtectedString? = if ((src.readInt() == 0)) null else com.galrotro.api.gson.ProtectedString.CREATOR.createFromParcel(
        src)
    return com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse(default = default,
        _token = _token)
  }
}
