/*
 * Rebuilds a TransferResponse in the order writeToParcel used: first meta through readParcelable
 * with Meta's class loader, then a flag, and when the flag is nonzero the inline Transfer through
 * Transfer.CREATOR.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

class `TransferResponse$$AutoCreator` : Parcelable.Creator<TransferResponse> {
    override fun createFromParcel(parcel: Parcel): TransferResponse {
        return TransferResponse(
            parcel.readParcelable<Meta>(Meta::class.java.classLoader),
            if (parcel.readInt() != 0) Transfer.CREATOR.createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<TransferResponse?> {
        return arrayOfNulls(size)
    }

}
