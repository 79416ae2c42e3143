/*
 * Records a transfer status type and the UTC time it applied. The time is read from the JSON key
 * datetime_utc by UtcIso8601DateTypeAdapter. Both fields are parcelled as a presence flag followed
 * by the value.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter

import io.mironov.smuggler.AutoParcelable

import java.util.Date

data class TransferStatus(
    @JvmField var type: TransferType?,
    @SerializedName("datetime_utc") @JsonAdapter(UtcIso8601DateTypeAdapter::class) @JvmField var statusDateUtc: Date?
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val type = this.type
        val statusDateUtc = this.statusDateUtc
        if (type != null) {
            parcel.writeInt(1)
            // The enum is stored by its ordinal, so reordering the TransferType constants changes
            // how any parcel written before the change is decoded.
            parcel.writeInt(type.ordinal)
        } else {
            parcel.writeInt(0)
        }
        if (statusDateUtc != null) {
            parcel.writeInt(1)
            // The date is stored as epoch milliseconds.
            parcel.writeLong(statusDateUtc.time)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferStatus> = `TransferStatus$$AutoCreator`()
    }
}
