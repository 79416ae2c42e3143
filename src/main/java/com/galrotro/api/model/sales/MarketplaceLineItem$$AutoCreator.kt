/*
 * Rebuilds a MarketplaceLineItem from a Parcel, reading the role string, unit price and label in
 * the order writeToParcel writes them.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

public class `MarketplaceLineItem$$AutoCreator` : Parcelable.Creator<MarketplaceLineItem> {
    override fun createFromParcel(parcel: Parcel): MarketplaceLineItem {
        val _role = parcel.readString()
        // The price travels as a Serializable, and the nullable cast lets a null price come back
        // as null.
        val unitPrice = parcel.readSerializable() as BigDecimal?
        val label = parcel.readString()
        return MarketplaceLineItem(
            _role = _role,
            unitPrice = unitPrice,
            label = label
        )
    }

    override fun newArray(size: Int): Array<MarketplaceLineItem?> {
        return arrayOfNulls(size)
    }
}
