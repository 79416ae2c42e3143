/*
 * Parcels the click id, redirect URL and expected commission in a fixed order that
 * EventClickResponse$$AutoCreator reads back, while the Gson names map snake_case JSON keys onto
 * these fields.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Represents the response from an event click API request.
 */
data class EventClickResponse(
  @SerializedName("click_id") var clickId: Long,
  @SerializedName("redirect_url") var redirectUrl: String?,
  @SerializedName("expected_commission") var expectedCommission: BigDecimal?
) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(clickId)
    parcel.writeString(redirectUrl)
    // BigDecimal goes through Java serialization, which writes null as well, so no separate
    // presence flag is needed here.
    parcel.writeSerializable(expectedCommission)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EventClickResponse> = `EventClickResponse$$AutoCreator`()
  }
}
