/*
 * Holds a transfer request body with one recipient (id, email or phone), ticket ids, a quantity
 * and a price per ticket, all of them nullable. Gson uses the SerializedName keys, and
 * writeToParcel writes the fields in constructor order for the AutoCreator to read back.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

data class TransferRequest(
    @SerializedName("recipient_id") @JvmField val recipientId: Long?,
    @SerializedName("recipient_email") @JvmField val recipientEmail: String?,
    @SerializedName("recipient_mobile_phone") @JvmField val recipientPhone: String?,
    @SerializedName("ticket_ids") @JvmField val ticketIds: List<String>?,
    @SerializedName("quantity") @JvmField val quantity: Int?,
    @SerializedName("price_per_ticket") @JvmField val pricePerTicket: BigDecimal?
) : AutoParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copies give stable values for the null checks and writes below.
        val recipientId = this.recipientId
        val ticketIds = this.ticketIds
        val quantity = this.quantity
        // Nullable values are preceded by a presence flag
        if (recipientId != null) {
            parcel.writeInt(1)
            parcel.writeLong(recipientId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(recipientEmail)
        parcel.writeString(recipientPhone)
        // A null list is written as flag 0 alone. A present list is written as flag 1, then its
        // size, then each id, so an empty list becomes 1, 0.
        if (ticketIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketIds.size)
            for (ticketId in ticketIds) {
                parcel.writeString(ticketId)
            }
        } else {
            parcel.writeInt(0)
        }
        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
        // BigDecimal is Serializable, so the price goes through Java serialization, which also
        // records null.
        parcel.writeSerializable(pricePerTicket)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRequest> = `TransferRequest$$AutoCreator`()
    }
}
