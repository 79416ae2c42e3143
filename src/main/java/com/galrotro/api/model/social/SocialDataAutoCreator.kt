/*
 * Rebuilds a SocialData from a Parcel by reading three strings, then a presence flag for the
 * friend list.
 */
package com.galrotro.api.model.social

import com.galrotro.api.model.SgUser

class SocialDataAutoCreator : android.os.Parcelable.Creator<SocialData> {
            override fun createFromParcel(parcel: android.os.Parcel): SocialData {
                // A zero flag yields a null list; otherwise the next int is the count of SgUser
                // records read in order.
                return SocialData(parcel.readString(),parcel.readString(),parcel.readString(),if(parcel.readInt() != 0){val libcoll_size = parcel.readInt()
            	val libcoll = java.util.ArrayList<SgUser>()
            	for(i in 0 until libcoll_size) {
                libcoll.add(SgUser.CREATOR.createFromParcel(parcel))
            }
            	libcoll}else{null})
            }

            override fun newArray(size: Int): Array<SocialData?> {
                return arrayOfNulls<SocialData>(size)
            }
        }
