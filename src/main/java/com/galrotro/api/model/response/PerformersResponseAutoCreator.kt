/*
 * Rebuilds PerformersResponse from a Parcel holding only the performer list, since
 * PerformersResponse.writeToParcel writes nothing else.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.performer.Performer

class PerformersResponseAutoCreator : Parcelable.Creator<PerformersResponse> {
    override fun createFromParcel(source: Parcel): PerformersResponse {
        // Presence flag, then the size, then each element written without a type header
        val performers: MutableList<Performer>? =
            if (source.readInt() == 0) null
            else ArrayList<Performer>().apply {
                // Each Performer is read by Performer.CREATOR in turn; a flag of 0 skips the count
                // entirely and gives a null list.
                repeat(source.readInt()) { add(Performer.CREATOR.createFromParcel(source)) }
            }

        return PerformersResponse(performers)
    }

    override fun newArray(size: Int): Array<PerformersResponse?> = arrayOfNulls(size)
}
