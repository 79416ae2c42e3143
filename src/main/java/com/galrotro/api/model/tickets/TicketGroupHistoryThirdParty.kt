/*
 * A history entry that holds a ThirdPartyFulfillment in data, so a group's history can include a
 * delivery through another market; data stays null when absent.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryThirdParty(@JvmField var data: ThirdPartyFulfillment? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryThirdParty> = AutoParcelable.Companion.creator(TicketGroupHistoryThirdParty::class.java)
    }
}
