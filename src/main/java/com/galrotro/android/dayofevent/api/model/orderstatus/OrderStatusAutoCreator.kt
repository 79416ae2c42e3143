/*
 * Reads an OrderStatus from a parcel in exactly the order OrderStatus.writeToParcel wrote it, and
 * passes the values as named constructor arguments. Each nullable field sits behind an int flag,
 * and the status and both TitleMetadata fields are read inline by their own creators.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent

class `OrderStatus$$AutoCreator` : Parcelable.Creator<OrderStatus> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): OrderStatus {
        return OrderStatus(
            orderId = parcel.readString(),
            status = if (parcel.readInt() != 0) OrderStatus.Status.CREATOR.createFromParcel(parcel) else null,
            title = if (parcel.readInt() != 0) TitleMetadata.CREATOR.createFromParcel(parcel) else null,
            message = if (parcel.readInt() != 0) TitleMetadata.CREATOR.createFromParcel(parcel) else null,
            _pickupDetails = if (parcel.readInt() != 0) {
                // Each entry was written with writeParcelable, so readParcelable needs a class
                // loader that can resolve the item's class.
                val items = ArrayList<GenericContent.Item?>()
                // The size int follows the flag, so a size of zero gives an empty list rather than
                // null.
                repeat(parcel.readInt()) {
                    items.add(parcel.readParcelable(GenericContent.Item::class.java.classLoader))
                }
                items as List<GenericContent.Item>
            } else null,
            _orderDetails = if (parcel.readInt() != 0) {
                val items = ArrayList<GenericContent.Item?>()
                repeat(parcel.readInt()) {
                    items.add(parcel.readParcelable(GenericContent.Item::class.java.classLoader))
                }
                items as List<GenericContent.Item>
            } else null
        )
    }

    override fun newArray(size: Int): Array<OrderStatus?> {
        return arrayOfNulls(size)
    }
}
