/*
 * Rebuilds an Images from a Parcel by reading its fields in constructor order, handing each list
 * element to LayeredImageAutoCreator.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class ImagesAutoCreator : Parcelable.Creator<Images> {
  override fun createFromParcel(parcel: Parcel): Images {
    val performerImage = parcel.readString()
    val primaryLogo = parcel.readString()
    val secondaryLogo = parcel.readString()
    var layers: ArrayList<LayeredImage>? = null
    // A nonzero int marks a present list and is followed by its element count; zero leaves layers
    // null, so null and an empty list stay distinct.
    if (parcel.readInt() != 0) {
      layers = ArrayList<LayeredImage>().apply {
        repeat(parcel.readInt()) {
          add(LayeredImageAutoCreator().createFromParcel(parcel))
        }
      }
    }
    val flattenedImage = parcel.readString()
    val compactImage = parcel.readString()
    return Images(performerImage, primaryLogo, secondaryLogo, layers, flattenedImage, compactImage)
  }

  override fun newArray(size: Int) = arrayOfNulls<Images>(size)
}
