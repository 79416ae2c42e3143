/*
 * Holds a layered-image ticket style read by Gson from snake_case JSON keys and written to a
 * Parcel through AutoParcelable; only the title override, compact image and label flag may be
 * null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketLayoutStyleLayeredImage(
  val colors: Colors,
  val layers: List<LayeredImage>,
  @SerializedName("flattened_image") val flattenedImage: String,
  @SerializedName("event_title_override") val eventTitleOverride: String?,
  @SerializedName("compact_image") val compactImage: String?,
  @SerializedName("all_labels_opaque") val allLabelsOpaque: Boolean?
) : AutoParcelable {
  /**
   * Bundles only the three image fields into an Images, dropping colors, the title override and
   * the label flag.
   */
  fun getImages() = Images(
    layers = layers, flattenedImage = flattenedImage, compactImage = compactImage
  )
}
