/*
 * Rebuilds a PerformerIngestionServiceStatus from a Parcel by reading its fields in exactly the
 * order writeToParcel writes them. Any change to one side must be made on the other too, or later
 * fields are read from the wrong offsets.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class `PerformerIngestionServiceStatus$$AutoCreator` : Parcelable.Creator<PerformerIngestionServiceStatus> {

    override fun createFromParcel(source: Parcel): PerformerIngestionServiceStatus {
        val serverIngestionJobStatus: ServerIngestionJobStatus?
        if (source.readInt() != 0) {
            // The enum is restored by ordinal index, so reordering the ServerIngestionJobStatus
            // constants changes the decoded value, and an unknown ordinal throws
            // ArrayIndexOutOfBoundsException.
            serverIngestionJobStatus = ServerIngestionJobStatus.values()[source.readInt()]
        } else {
            serverIngestionJobStatus = null
        }
        val performerCount: Int?
        if (source.readInt() != 0) {
            performerCount = source.readInt()
        } else {
            performerCount = null
        }
        val updated: Date?
        if (source.readInt() != 0) {
            // The epoch milliseconds written from Date.time become a Date again.
            updated = Date(source.readLong())
        } else {
            updated = null
        }
        val service: PerformerIngestionService?
        if (source.readInt() != 0) {
            service = PerformerIngestionService.values()[source.readInt()]
        } else {
            service = null
        }
        val isConnected: Boolean
        // isConnected has no presence marker because it is non-null; the stored 1 or 0 is turned
        // back into a Boolean.
        isConnected = source.readInt() != 0
        val id: String?
        id = source.readString()
        return PerformerIngestionServiceStatus(serverIngestionJobStatus, performerCount, updated, service, isConnected, id)
    }

    override fun newArray(size: Int): Array<PerformerIngestionServiceStatus?> {
        return arrayOfNulls(size)
    }
}
