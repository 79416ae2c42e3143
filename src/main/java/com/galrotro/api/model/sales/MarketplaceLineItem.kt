/*
 * Line item parsed by Gson that keeps its role as a raw string; a Parcel round trip goes through
 * writeToParcel and CREATOR's AutoCreator.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.LineItemRole
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

public data class MarketplaceLineItem(
    @SerializedName("role")
    public val _role: String = "",

    @SerializedName("unit_price")
    @JvmField
    public val unitPrice: BigDecimal?,

    @JvmField
    public val label: String?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_role)
        // BigDecimal goes through Java serialization, which matches readSerializable in the
        // creator.
        parcel.writeSerializable(unitPrice)
        parcel.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceLineItem> = `MarketplaceLineItem$$AutoCreator`()
    }


    /**
     * Not stored: parse runs on the current _role each time role is read.
     */
    public val role: LineItemRole
        get() = LineItemRole.parse(_role)
}
