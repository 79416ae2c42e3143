/*
 * Rebuilds a ListingPayoutMethodStatus from a Parcel, reading message, status and display name in
 * the order writeToParcel writes them.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

public class `ListingPayoutMethodStatus$$AutoCreator` : Parcelable.Creator<ListingPayoutMethodStatus> {
    override fun createFromParcel(parcel: Parcel): ListingPayoutMethodStatus {
        val statusMessage = parcel.readString()
        // The status is decoded by ordinal, so 2 picks the third declared constant. The enum's
        // order must stay the same between write and read, and an out-of-range index throws.
        val status = ListingPayoutMethodStatusStatus.values()[parcel.readInt()]
        val displayName = parcel.readString()
        return ListingPayoutMethodStatus(
            statusMessage = statusMessage,
            status = status,
            displayName = displayName
        )
    }

    override fun newArray(size: Int): Array<ListingPayoutMethodStatus?> {
        return arrayOfNulls(size)
    }
}
