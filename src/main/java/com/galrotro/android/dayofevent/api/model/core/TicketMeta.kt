/*
 * Holds one ticket detail that Gson fills from the JSON keys type, value and label, and exposes
 * non-null views that fall back to OTHER or an empty string. It is passed as a Parcelable:
 * writeToParcel writes it and TicketMetaAutoCreator reads it back, so both must keep the same
 * field order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class TicketMeta(
  @SerializedName("type")
  private val _type: Type?,

  @SerializedName("value")
  private val _value: String?,

  @SerializedName("label")
  private val _label: String?
) : AutoParcelable {
  val type: Type
    get() = _type ?: Type.OTHER

  val value: String
    get() = _value ?: ""

  val label: String
    get() = _label ?: ""

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null type is written as a single 0 flag; otherwise a 1 flag followed by the ordinal
    if (_type != null) {
      parcel.writeInt(1)
      parcel.writeInt(_type.ordinal)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(_value)
    parcel.writeString(_label)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TicketMeta> = TicketMetaAutoCreator()
  }

  enum class Type {
    @SerializedName("section")
    SECTION,

    @SerializedName("row")
    ROW,

    @SerializedName("seat")
    SEAT,

    @SerializedName("gate")
    GATE,

    @SerializedName("level")
    LEVEL,

    @SerializedName("pass_title")
    PASS_TITLE,

    /**
     * OTHER has no serialized name, so it is reached only through the type getter when the parsed
     * type is null.
     */
    OTHER
  }
}
