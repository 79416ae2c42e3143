/*
 * Restores a DeletePaymentMethodResponse from a Parcel, reading a flagged Boolean and then a
 * flagged ProtectedString in the order its writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `DeletePaymentMethodResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.DeletePaymentMethodResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.DeletePaymentMethodResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.DeletePaymentMethodResponse {
    // A first int of 0 yields null. Otherwise a second int follows, and any nonzero value becomes
    // true, so 1,1 gives true and 1,0 gives false.
    val default: Boolean? = if ((src.readInt() == 0)) null else src.readInt() != 0
    val _token: com.galrotro.api.gson.ProtectedString? = if ((src.readInt() == 0)) null else com.galrotro.api.gson.ProtectedString.CREATOR.createFromParcel(
        src)
    return com.galrotro.api.model.response.DeletePaymentMethodResponse(default = default,
        _token = _token)
  }
}
