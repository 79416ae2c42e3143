/*
 * Rebuilds a TransferPaidRequest by reading its single string from the Parcel, so a null token
 * written by writeString reads back as null.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

class TransferPaidRequestAutoCreator : Parcelable.Creator<TransferPaidRequest> {
            override fun newArray(size: Int): Array<TransferPaidRequest?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): TransferPaidRequest = TransferPaidRequest(
                    paymentMethodToken = source.readString()
            )
        }
