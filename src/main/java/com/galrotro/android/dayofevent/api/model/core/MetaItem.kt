/*
 * Holds a nullable value and label pair that can pass through a Parcel, using the CREATOR built by
 * AutoParcelable.creator for this class.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class MetaItem(val value: String?, val label: String?) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MetaItem> = io.mironov.smuggler.AutoParcelable.Companion.creator(MetaItem::class.java)
    }
}
