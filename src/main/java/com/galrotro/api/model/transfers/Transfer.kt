/*
 * Models a ticket transfer with its sender, recipient, price, event, ticket group and status, and
 * writes it to a Parcel field by field for TransferAutoCreator to read back in the same order.
 * Some nullable nested objects get a 1/0 presence int followed by their own fields, while others
 * go through writeParcelable, and the creator must match whichever form each field uses. A nested
 * comparator puts null transfers and null creation times last and breaks ties on time by id. The
 * companion keeps one shared instance of it.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.SgUser
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.tickets.TicketGroup
import com.galrotro.api.util.ComparisonUtils
import com.galrotro.api.util.compareToSortNullLastReturnNullOnNonNull
import com.galrotro.java.util.ObjectUtils
import io.mironov.smuggler.AutoParcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.Comparator
import java.util.Date

data class Transfer(
        @JvmField var id: Long,

        @SerializedName("created_at")
        @JvmField var createdAt: Date?,

        @JvmField var quantity: Int,

        @SerializedName("price_per_ticket")
        @JvmField var pricePerTicket: BigDecimal? = BigDecimal.ZERO,

        @JvmField var total: BigDecimal?,

        @JvmField var sender: SgUser?,

        @JvmField var recipient: TransferRecipient?,

        @JvmField var signature: String?,

        @JvmField var event: Event?,

        @SerializedName("ticket_group")
        @JvmField var ticketGroup: TicketGroup?,

        @JvmField var status: TransferStatus?
) : AutoParcelable {

    /**
     * copy() is shallow, so the copy shares the same Date, user, event and other nested objects
     * with this instance.
     */
    fun makeCopy(): Transfer = this.copy()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the vars into locals lets the null checks below smart-cast them.
        val createdAt = this.createdAt
        val sender = this.sender
        val event = this.event
        val status = this.status
        parcel.writeLong(id)
        if (createdAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdAt.time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(quantity)
        parcel.writeSerializable(pricePerTicket)
        parcel.writeSerializable(total)
        if (sender != null) {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(recipient, flags)
        parcel.writeString(signature)
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(ticketGroup, flags)
        if (status != null) {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    class ComparatorTimeAndIdDescending : Comparator<Transfer>, Serializable {
        override fun compare(a: Transfer?, b: Transfer?): Int {
            // place null objects after non null objects
            val nullCompare = ComparisonUtils.compareToSortNullLastReturnNullOnNonNull(a, b)
            // A null result is taken to mean both transfers are present, and the !! below relies
            // on that.
            if (nullCompare != null) {
                return nullCompare
            }

            val ac = a!!.createdAt
            val bc = b!!.createdAt

            // null creation times are placed last
            val timeCompare = ac compareToSortNullLastReturnNullOnNonNull bc
            if (timeCompare != null) {
                return timeCompare
            }

            // Both times are known to be present here. a's time is the receiver, and any nonzero
            // result is returned as it is.
            val compare = ac!!.compareTo(bc!!)

            return if (compare == 0) {
                // backwards: higher ids first
                ObjectUtils.compare(b.id, a.id)
            } else {
                compare
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Transfer> = TransferAutoCreator()

        @JvmField val COMPARATOR_TIME_AND_ID_DESCENDING: ComparatorTimeAndIdDescending = ComparatorTimeAndIdDescending()
    }
}
