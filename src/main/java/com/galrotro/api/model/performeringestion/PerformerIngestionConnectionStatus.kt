/*
 * Holds a status string, an optional Meta and a status id, and writes them to a Parcel in that
 * order. Meta goes through writeParcelable, which records its class name before its contents, so
 * the creator reads it with readParcelable.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PerformerIngestionConnectionStatus(
        @JvmField var status: String?,
        @JvmField var meta: Meta?,
        @JvmField var status_id: String?
) : AutoParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeParcelable(meta, flags)
        parcel.writeString(status_id)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerIngestionConnectionStatus> = `PerformerIngestionConnectionStatus$$AutoCreator`()
    }
}
