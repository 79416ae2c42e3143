/*
 * Reads a TransferStatus back as written: a flag and an ordinal index into TransferType.values(),
 * then a flag and epoch milliseconds for the date.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class `TransferStatus$$AutoCreator` : Parcelable.Creator<TransferStatus> {
    override fun createFromParcel(parcel: Parcel): TransferStatus {
        return TransferStatus(
            if (parcel.readInt() != 0) TransferType.values()[parcel.readInt()] else null,
            if (parcel.readInt() != 0) Date(parcel.readLong()) else null
        )
    }

    override fun newArray(size: Int): Array<TransferStatus?> {
        return arrayOfNulls(size)
    }

}
