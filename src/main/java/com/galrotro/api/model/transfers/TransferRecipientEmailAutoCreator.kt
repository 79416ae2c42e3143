/*
 * Rebuilds TransferRecipientEmail from a parcel by reading the one string that writeToParcel
 * wrote, and allocates null-filled arrays of it.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

class `TransferRecipientEmail$$AutoCreator` : Parcelable.Creator<TransferRecipientEmail> {
    override fun createFromParcel(parcel: Parcel): TransferRecipientEmail {
        return TransferRecipientEmail(parcel.readString())
    }

    override fun newArray(size: Int): Array<TransferRecipientEmail?> {
        return arrayOfNulls(size)
    }

}
