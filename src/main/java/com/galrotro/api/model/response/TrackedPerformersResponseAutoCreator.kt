/*
 * Rebuilds a TrackedPerformersResponse from a Parcel by reading the meta and then a flag, in the
 * order writeToParcel wrote them. A zero flag gives a null list rather than an empty one.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.response.meta.PaginatedMeta

class `TrackedPerformersResponse$$AutoCreator` : Parcelable.Creator<TrackedPerformersResponse> {
  override fun createFromParcel(parcel: Parcel): TrackedPerformersResponse {
    val performersSize: Int
    val meta: PaginatedMeta?
    meta = parcel.readParcelable(PaginatedMeta::class.java.classLoader)
    val trackedPerformers: List<TrackedPerformer>?
    if (parcel.readInt() != 0) {
      performersSize = parcel.readInt()
      val performers = ArrayList<TrackedPerformer>()
      for (index in 0 until performersSize) {
        performers.add(TrackedPerformer.CREATOR.createFromParcel(parcel))
      }
      trackedPerformers = performers
    } else {
      trackedPerformers = null
    }
    return TrackedPerformersResponse(
        meta = meta,
        trackedPerformers = trackedPerformers)
  }

  override fun newArray(size: Int): Array<TrackedPerformersResponse?> {
    return arrayOfNulls(size)
  }
}
