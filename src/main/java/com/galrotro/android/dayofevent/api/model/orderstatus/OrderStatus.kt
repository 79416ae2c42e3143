/*
 * Holds an order's status as Gson parses it from JSON, and flattens it into a Parcel that
 * OrderStatus$$AutoCreator reads back in the same order. Nullable objects are written as a 1/0
 * presence flag followed by their own contents, and strings go straight through writeString.
 * Status follows the same pattern, stores its color enum as an ordinal and maps that enum to a
 * color resource.
 */
package com.galrotro.android.dayofevent.api.model.orderstatus

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class OrderStatus(

    @SerializedName("order_id")
    val orderId: String?,

    val status: Status?,

    val title: TitleMetadata?,

    val message: TitleMetadata?,

    @SerializedName("pickup_details")
    val _pickupDetails: List<GenericContent.Item>?,

    @SerializedName("order_details")
    val _orderDetails: List<GenericContent.Item>?

) : AutoParcelable {

    /**
     * Callers get an empty list when the JSON lacked the field. The raw nullable field is what
     * gets parceled, so null and empty stay distinct across a round trip.
     */
    val pickupDetails: List<GenericContent.Item>
        get() = _pickupDetails ?: emptyList()

    val orderDetails: List<GenericContent.Item>
        get() = _orderDetails ?: emptyList()

    override fun describeContents(): Int = 0

    /**
     * Any change to the order or set of fields here needs the same change in the creator's
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        if (status != null) {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (title != null) {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (message != null) {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // For example, two pickup items write 1, then 2, then both parcelables; a null list writes
        // only 0.
        if (_pickupDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(_pickupDetails.size)
            for (item in _pickupDetails) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (_orderDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(_orderDetails.size)
            for (item in _orderDetails) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    data class Status(

        val text: String?,

        @SerializedName("color")
        private val _color: Color?

    ) : AutoParcelable {

        /**
         * Maps the parsed color to a color resource id, or returns null when no color was given.
         */
        val color: Int?
            get() = when (_color) {
                Color.ORANGE -> R.color.sg_order_status_orange
                Color.GREEN -> R.color.sg_order_status_green
                Color.RED -> R.color.sg_order_status_red
                else -> null
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            if (_color != null) {
                parcel.writeInt(1)
                parcel.writeInt(_color.ordinal)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Gson matches the lowercase JSON names, while parceling stores ordinals, so the creator's
         * values() lookup depends on this constant order.
         */
        enum class Color {
            @SerializedName("orange")
            ORANGE,

            @SerializedName("green")
            GREEN,

            @SerializedName("red")
            RED
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Status> = `OrderStatus$Status$$AutoCreator`()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = `OrderStatus$$AutoCreator`()
    }
}
