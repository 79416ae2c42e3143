/*
 * Rebuilds a Status from its text followed by a flag and color ordinal, mirroring
 * Status.writeToParcel; an unknown ordinal throws ArrayIndexOutOfBoundsException.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcel
import android.os.Parcelable

class `OrderStatus$Status$$AutoCreator` : Parcelable.Creator<OrderStatus.Status> {

    override fun createFromParcel(parcel: Parcel): OrderStatus.Status {
        return OrderStatus.Status(
            text = parcel.readString(),
            _color = if (parcel.readInt() != 0) OrderStatus.Status.Color.values()[parcel.readInt()] else null
        )
    }

    override fun newArray(size: Int): Array<OrderStatus.Status?> {
        return arrayOfNulls(size)
    }
}
