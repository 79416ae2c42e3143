/*
 * A set of tickets for one event, with its seat location and three separate counts (quantity,
 * total_quantity and ownership_quantity), all of which default to 0, plus how it is displayed.
 * Snake_case JSON keys fill the camel-case fields. The tickets list starts empty when built with
 * defaults but may be null. The class is open so TicketGroupWithHistory can add its history.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable

/**
 * A set of tickets held together for one event: the seats, how many there are and how they are
 * delivered.
 */
open class TicketGroup(
    @JvmField var id: Long = 0,
    @JvmField var event: Event? = null,
    @JvmField var tickets: List<Ticket>? = ArrayList(),
    @JvmField var section: String? = null,
    @JvmField var row: String? = null,
    @JvmField @SerializedName("general_admission") var isGeneralAdmission: Boolean = false,
    @JvmField var quantity: Int = 0,
    @JvmField @SerializedName("total_quantity") var totalQuantity: Int = 0,
    @JvmField @SerializedName("ownership_quantity") var ownershipQuantity: Int = 0,
    @JvmField @SerializedName("display_method") var displayMethod: DisplayMethod? = null,
    @JvmField @SerializedName("is_electronic") var isElectronic: Boolean = false
) : AutoParcelable {
    /**
     * TicketGroupWithHistory declares its own CREATOR, so a parcel of the subclass is read back
     * with its history instead of as a plain TicketGroup.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroup> = AutoParcelable.Companion.creator(TicketGroup::class.java)
    }
}
