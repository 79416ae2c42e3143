/*
 * Rebuilds a Venue from a Parcel by reading fields in exactly the order Venue.writeToParcel writes
 * them, so both sides must change together. A nested value is read only when the int flag before
 * it is nonzero. Otherwise the field becomes null, replacing the constructor's default.
 */
package com.galrotro.api.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Image
import com.galrotro.api.model.LatLonLocation
import com.galrotro.api.model.Link

class `Venue$$AutoCreator` : Parcelable.Creator<Venue> {
  override fun createFromParcel(parcel: Parcel): Venue = Venue().apply {
    id = parcel.readLong()
    city = parcel.readString()
    country = parcel.readString()
    name = parcel.readString()
    extendedAddress = parcel.readString()
    url = parcel.readString()
    state = parcel.readString()
    // After a nonzero flag comes the element count. For example, flag 1 and count 2 are followed
    // by two Link records, and count 0 gives an empty list, not null.
    links = if (parcel.readInt() != 0) ArrayList<Link>().apply { val n = parcel.readInt(); repeat(n) { add(Link.CREATOR.createFromParcel(parcel)) } } else null
    score = parcel.readFloat()
    postalCode = parcel.readString()
    location = if (parcel.readInt() != 0) LatLonLocation.CREATOR.createFromParcel(parcel) else null
    address = parcel.readString()
    displayLocation = parcel.readString()
    images = if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null
    image = parcel.readString()
    stats = if (parcel.readInt() != 0) Venue.VenueStats.CREATOR.createFromParcel(parcel) else null
  }

  override fun newArray(size: Int): Array<Venue?> = arrayOfNulls(size)
}
