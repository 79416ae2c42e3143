/*
 * Rebuilds a DiscoveryContentTrendingItem from a Parcel by reading its values in exactly the order
 * writeToParcel wrote them.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.TrendingItemData

class `DiscoveryContentTrendingItem$$AutoCreator`: Parcelable.Creator<DiscoveryContentTrendingItem> {

    override fun createFromParcel(parcel: Parcel): DiscoveryContentTrendingItem {
        val object_id: String? = parcel.readString()
        val object_type: String? = parcel.readString()
        val object__dataType: String? = parcel.readString()
        val object__styleType: String? = parcel.readString()

        var object_data: TrendingItemData? = null
        // A nonzero int means the data follows inline and is read directly by TrendingItemData's
        // creator, with no class name; zero leaves data null.
        if (parcel.readInt() != 0) {
            object_data = TrendingItemData.CREATOR.createFromParcel(parcel)
        }
        val object_meta: DiscoveryContentMeta? = parcel.readParcelable(DiscoveryContentMeta::class.java.getClassLoader())
        return DiscoveryContentTrendingItem(object_id, object_type, object__dataType, object__styleType, object_data, object_meta)
    }

    override fun newArray(size: Int): Array<DiscoveryContentTrendingItem?> {
        // Returns an all-null array of the requested size, used when a Parcel reads typed arrays.
        return arrayOfNulls(size);
    }
}
