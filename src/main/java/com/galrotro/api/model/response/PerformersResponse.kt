/*
 * Wraps a nullable list of performers, the list being its only parceled content;
 * PerformersResponseAutoCreator reads it back starting from the presence flag.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.helper.writeNullableList
import android.os.Parcelable
import android.os.Parcel
import com.galrotro.api.model.performer.Performer

import io.mironov.smuggler.AutoParcelable

data class PerformersResponse(
    @JvmField var performers: MutableList<Performer>? = mutableListOf()
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableList(performers, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformersResponse> = PerformersResponseAutoCreator()
    }
}
