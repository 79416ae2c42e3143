/*
 * Payout method status for a listing, parsed by Gson from message, status and display_name, then
 * written to a Parcel that CREATOR's AutoCreator reads back in the same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

public data class ListingPayoutMethodStatus(
    @SerializedName("message")
    @JvmField
    public var statusMessage: String,

    @SerializedName("status")
    @JvmField
    public var status: ListingPayoutMethodStatusStatus,

    @SerializedName("display_name")
    @JvmField
    public var displayName: String?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusMessage)
        // Only the ordinal is stored, and the creator maps it back through values().
        parcel.writeInt(status.ordinal)
        parcel.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingPayoutMethodStatus> = `ListingPayoutMethodStatus$$AutoCreator`()
    }
}
