/*
 * Reads a LayeredImage back from a Parcel as a string for url, then a float for zIndex, in that
 * order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class LayeredImageAutoCreator :
    Parcelable.Creator<LayeredImage> {
  override fun createFromParcel(parcel: Parcel): LayeredImage {
    val url = parcel.readString()
    val zIndex = parcel.readFloat()
    return LayeredImage(url, zIndex)
  }

  override fun newArray(size: Int) = arrayOfNulls<LayeredImage>(size)
}
