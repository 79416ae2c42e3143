/*
 * Rebuilds a ThirdPartyMarket by reading the id and then the name as strings, and makes arrays of
 * nulls for newArray.
 */
package com.galrotro.api.model.tickets

class ThirdPartyMarketAutoCreator : android.os.Parcelable.Creator<ThirdPartyMarket> {
            override fun createFromParcel(parcel: android.os.Parcel): ThirdPartyMarket {
                return ThirdPartyMarket(parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<ThirdPartyMarket?> {
                return arrayOfNulls<ThirdPartyMarket>(size)
            }
        }
