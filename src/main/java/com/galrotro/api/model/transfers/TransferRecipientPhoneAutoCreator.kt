/*
 * Rebuilds TransferRecipientPhone from a parcel by reading the one string that writeToParcel
 * wrote, and allocates null-filled arrays of it.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

class `TransferRecipientPhone$$AutoCreator` : Parcelable.Creator<TransferRecipientPhone> {
    override fun createFromParcel(parcel: Parcel): TransferRecipientPhone {
        return TransferRecipientPhone(parcel.readString())
    }

    override fun newArray(size: Int): Array<TransferRecipientPhone?> {
        return arrayOfNulls(size)
    }

}
