/*
 * Wraps a list of MetaExperiment entries and makes it parcelable for Android.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import android.annotation.SuppressLint
import com.galrotro.api.model.response.meta.MetaExperiment
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class PromptMeta(
    @JvmField val experiments: List<MetaExperiment>
) : AutoParcelable {
    /**
     * The creator, exposed as a static field, is how Android rebuilds this object from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptMeta> = AutoParcelable.Companion.creator(PromptMeta::class.java)
    }
}
