/*
 * Experiment entry parsed by Gson and written to a Parcel; the AutoCreator held in CREATOR reads
 * it back, so both sides must keep the same field order.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

public data class MetaExperiment(
    @JvmField
    public var name: String?,
    @JvmField
    public var bucket: String?,

    @SerializedName("should_participate")
    @JvmField
    public var shouldParticipate: Boolean
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bucket)
        // The flag is stored as 1 or 0 to match the creator's int read.
        parcel.writeInt(if (shouldParticipate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaExperiment> = `MetaExperiment$$AutoCreator`()
    }
}
