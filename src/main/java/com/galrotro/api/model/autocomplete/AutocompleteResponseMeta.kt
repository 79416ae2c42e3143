/*
 * Carries the experiments list from autocomplete response metadata and makes it Parcelable.
 * AutocompleteResponseMetaAutoCreator reads back exactly what writeToParcel writes.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.api.model.helper.writeNullableList
import android.os.Parcelable
import android.os.Parcel
import com.galrotro.api.model.response.meta.MetaExperiment

import io.mironov.smuggler.AutoParcelable

data class AutocompleteResponseMeta(
    var experiments: List<MetaExperiment>? = ArrayList(),
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableList(experiments, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteResponseMeta> = AutocompleteResponseMetaAutoCreator()
    }
}
