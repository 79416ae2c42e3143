/*
 * Reads a TransferRequest in the exact order that writeToParcel used: the flagged id, email,
 * phone, the flagged id list, the flagged quantity, then the serialized price.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class `TransferRequest$$AutoCreator` : Parcelable.Creator<TransferRequest> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): TransferRequest {
        return TransferRequest(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The count written before the elements sets how many strings are read. For
                // example, size 2 reads the next two strings into a two-element list.
                val size = parcel.readInt()
                val list = ArrayList<String?>()
                for (j in 0 until size) {
                    list.add(parcel.readString())
                }
                list as List<String>
            } else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as BigDecimal?
        )
    }

    override fun newArray(size: Int): Array<TransferRequest?> {
        return arrayOfNulls(size)
    }

}
