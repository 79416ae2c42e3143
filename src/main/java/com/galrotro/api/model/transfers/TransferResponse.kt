/*
 * Holds the meta and the transfer of a transfer response, both nullable, and parcels them for the
 * AutoCreator.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class TransferResponse(
    @JvmField var meta: Meta? = null,
    @JvmField var transfer: Transfer? = null
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val transfer = this.transfer
        parcel.writeParcelable(meta, flags)
        // The transfer is written inline after a presence flag instead of through writeParcelable,
        // so the reader must call Transfer.CREATOR directly.
        if (transfer != null) {
            parcel.writeInt(1)
            transfer.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferResponse> = `TransferResponse$$AutoCreator`()
    }
}
