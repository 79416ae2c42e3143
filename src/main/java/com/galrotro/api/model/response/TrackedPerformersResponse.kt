/*
 * Holds a page of tracked performers parsed from JSON, where the list arrives under the
 * "preferences" key, and can be written into an Android Parcel. writeToParcel writes the meta
 * first and then the list, and the companion CREATOR reads them back in that same order, so the
 * two sides must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.response.meta.PaginatedMeta

import io.mironov.smuggler.AutoParcelable

data class TrackedPerformersResponse(
  var meta: PaginatedMeta?,

  @SerializedName("preferences")
  var trackedPerformers: List<TrackedPerformer>? = ArrayList()
) : AutoParcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TrackedPerformersResponse> = `TrackedPerformersResponse$$AutoCreator`()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    val currentMeta = meta
    val currentPerformers = trackedPerformers
    out.writeParcelable(currentMeta, flags)
    // A presence flag precedes the size and items of the list
    if (currentPerformers != null) {
      out.writeInt(1)
      // The size comes before the items so the reader knows how many TrackedPerformer records to
      // read.
      out.writeInt(currentPerformers.size)
      currentPerformers.forEach {
        it.writeToParcel(out, flags)
      }
    } else {
      out.writeInt(0)
    }
  }
}
