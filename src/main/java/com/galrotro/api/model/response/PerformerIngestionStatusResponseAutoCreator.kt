/*
 * Rebuilds PerformerIngestionStatusResponse from a Parcel: meta first via its class loader, then
 * the service status list, in the order PerformerIngestionStatusResponse.writeToParcel writes
 * them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.api.model.response.meta.Meta

class PerformerIngestionStatusResponseAutoCreator : Parcelable.Creator<PerformerIngestionStatusResponse> {
    override fun createFromParcel(source: Parcel): PerformerIngestionStatusResponse {
        val meta: Meta? = source.readParcelable(Meta::class.java.classLoader)
        // Presence flag, then the size, then each element written without a type header
        val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? =
            if (source.readInt() == 0) null
            else ArrayList<PerformerIngestionServiceStatus>().apply {
                // For example, flag 1 then count 2 yields a two-element list, while flag 1 then
                // count 0 yields an empty list, not null.
                repeat(source.readInt()) { add(PerformerIngestionServiceStatus.CREATOR.createFromParcel(source)) }
            }

        return PerformerIngestionStatusResponse(meta, serviceStatuses)
    }

    override fun newArray(size: Int): Array<PerformerIngestionStatusResponse?> = arrayOfNulls(size)
}
