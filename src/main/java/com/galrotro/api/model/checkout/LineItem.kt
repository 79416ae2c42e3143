package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Value object representing a line-item
 */
data class LineItem @JvmOverloads constructor(
    @SerializedName("total_price")
    @JvmField
    var totalPrice: BigDecimal? = null,

    /**
     * Raw role value as received from the API.
     *
     * See [LineItemRole] for interpretation.
     */
    @SerializedName("role")
    val _role: String = "",

    @JvmField
    var label: String? = null,

    @SerializedName("unit_price")
    @JvmField
    var unitPrice: BigDecimal? = null,

    @JvmField
    var quantity: Int = 0
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = AutoParcelable.Companion.creator(LineItem::class.java)
    }


    /**
     * The [LineItemRole] represented
     */
    val role: LineItemRole
        get() = LineItemRole.parse(_role)
}
