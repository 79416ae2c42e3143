/*
 * Reads status, Meta and status_id back in write order; the Meta class loader is passed so
 * readParcelable can resolve the class name stored ahead of the Meta data.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

class `PerformerIngestionConnectionStatus$$AutoCreator` : Parcelable.Creator<PerformerIngestionConnectionStatus> {
    override fun createFromParcel(parcel: Parcel): PerformerIngestionConnectionStatus {
        return PerformerIngestionConnectionStatus(parcel.readString(), parcel.readParcelable(Meta::class.java.getClassLoader()), parcel.readString())
    }

    override fun newArray(size: Int): Array<PerformerIngestionConnectionStatus?> {
        return arrayOfNulls(size)
    }
}
