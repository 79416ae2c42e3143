/*
 * Rebuilds TransferRecipientUnknown from a parcel by reading the one string that writeToParcel
 * wrote, and allocates null-filled arrays of it.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

class `TransferRecipientUnknown$$AutoCreator` : Parcelable.Creator<TransferRecipientUnknown> {
    override fun createFromParcel(parcel: Parcel): TransferRecipientUnknown {
        return TransferRecipientUnknown(parcel.readString())
    }

    override fun newArray(size: Int): Array<TransferRecipientUnknown?> {
        return arrayOfNulls(size)
    }

}
