/*
 * Carries optional meta and a list of service statuses, parceled in that order and rebuilt by
 * PerformerIngestionStatusResponseAutoCreator reading the same order.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.helper.writeNullableList
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PerformerIngestionStatusResponse(
    @JvmField val meta: Meta?,
    @SerializedName("services") val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? = ArrayList()
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeNullableList(serviceStatuses, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerIngestionStatusResponse> = PerformerIngestionStatusResponseAutoCreator()
    }
}
