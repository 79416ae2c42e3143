/*
 * Rebuilds a TicketMeta by reading the type flag first, then the ordinal only when that flag is
 * nonzero, then value and label in the order they were written.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

// Reads a TicketMeta back from a parcel written by TicketMeta.writeToParcel
class TicketMetaAutoCreator : Parcelable.Creator<TicketMeta> {
  override fun createFromParcel(parcel: Parcel): TicketMeta {
    return TicketMeta(
      _type = if (parcel.readInt() != 0) TicketMeta.Type.values()[parcel.readInt()] else null,
      _value = parcel.readString(),
      _label = parcel.readString(),
    )
  }

  override fun newArray(size: Int): Array<TicketMeta?> = arrayOfNulls(size)
}
