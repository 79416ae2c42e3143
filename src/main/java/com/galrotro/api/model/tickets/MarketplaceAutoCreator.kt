/*
 * Rebuilds a Marketplace from a Parcel: id ordinal, name, short name, then a flag and ordinal for
 * the display mode.
 */
package com.galrotro.api.model.tickets

class MarketplaceAutoCreator : android.os.Parcelable.Creator<Marketplace> {
            override fun createFromParcel(parcel: android.os.Parcel): Marketplace {
                // Ordinals index values(), so the enum order must match the one used when writing.
                return Marketplace(MarketplaceId.values()[parcel.readInt()],parcel.readString(),parcel.readString(),if(parcel.readInt() != 0){MarketplaceDisplayMode.values()[parcel.readInt()]}else{null})
            }

            override fun newArray(size: Int): Array<Marketplace?> {
                return arrayOfNulls<Marketplace>(size)
            }
        }
