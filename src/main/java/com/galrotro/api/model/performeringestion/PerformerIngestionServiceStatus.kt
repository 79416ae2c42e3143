/*
 * Holds one performer ingestion service's status and writes it to a Parcel for passing between
 * Android components. Gson fills it from the JSON keys status, count and is_connected, and from
 * the plain property names for updated, service and id. writeToParcel emits a fixed sequence that
 * CREATOR's createFromParcel reads back, so the two must change together.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.util.Date

data class PerformerIngestionServiceStatus(
    @SerializedName("status")
    var serverIngestionJobStatus: ServerIngestionJobStatus?,
    @SerializedName("count")
    var performerCount: Int?,
    @JvmField var updated: Date?,
    var service: PerformerIngestionService?,
    @SerializedName("is_connected")
    var isConnected: Boolean,
    @JvmField var id: String?
    ) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable properties into locals lets Kotlin smart-cast them to non-null
        // inside the checks below.
        val serverIngestionJobStatus = serverIngestionJobStatus
        val performerCount = performerCount
        val updated = updated
        val service = service
        // Each nullable value is preceded by a 1/0 marker telling whether it is present
        if (serverIngestionJobStatus != null) {
            parcel.writeInt(1)
            // Enums are stored as their ordinal, so the third constant, for example, is written as
            // 2.
            parcel.writeInt(serverIngestionJobStatus.ordinal)
        } else {
            parcel.writeInt(0)
        }
        if (performerCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(performerCount)
        } else {
            parcel.writeInt(0)
        }
        if (updated != null) {
            parcel.writeInt(1)
            parcel.writeLong(updated.time)
        } else {
            parcel.writeInt(0)
        }
        if (service != null) {
            parcel.writeInt(1)
            parcel.writeInt(service.ordinal)
        } else {
            parcel.writeInt(0)
        }
        // isConnected cannot be null, so it is written as 1 or 0 with no marker.
        parcel.writeInt(if (isConnected) 1 else 0)
        // writeString accepts null, so id needs no marker either.
        parcel.writeString(id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerIngestionServiceStatus> = `PerformerIngestionServiceStatus$$AutoCreator`()
    }
}
