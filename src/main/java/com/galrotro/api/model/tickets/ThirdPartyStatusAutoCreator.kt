/*
 * Rebuilds a ThirdPartyStatus by reading a type flag and ordinal, then the error code and message.
 */
package com.galrotro.api.model.tickets

class ThirdPartyStatusAutoCreator : android.os.Parcelable.Creator<ThirdPartyStatus> {
            override fun createFromParcel(parcel: android.os.Parcel): ThirdPartyStatus {
                // A zero flag gives a null type and skips the ordinal read.
                return ThirdPartyStatus(if(parcel.readInt() != 0){ThirdPartyStatusType.values()[parcel.readInt()]}else{null},parcel.readInt(),parcel.readString())
            }

            override fun newArray(size: Int): Array<ThirdPartyStatus?> {
                return arrayOfNulls<ThirdPartyStatus>(size)
            }
        }
