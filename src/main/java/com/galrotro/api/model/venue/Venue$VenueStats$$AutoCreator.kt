/*
 * Rebuilds a VenueStats from a Parcel by reading the single int that VenueStats.writeToParcel
 * writes.
 */
package com.galrotro.api.model.venue

import android.os.Parcel
import android.os.Parcelable

class `Venue$VenueStats$$AutoCreator` : Parcelable.Creator<Venue.VenueStats> {
  override fun createFromParcel(parcel: Parcel): Venue.VenueStats = Venue.VenueStats().apply {
    eventCount = parcel.readInt()
  }

  override fun newArray(size: Int): Array<Venue.VenueStats?> = arrayOfNulls(size)
}
