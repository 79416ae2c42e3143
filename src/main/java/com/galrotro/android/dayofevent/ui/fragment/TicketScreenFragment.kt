/*
 * Provides a base for fragments that show one ticket group, with state holding a TicketScreenData.
 * getArguments packs that data into a Bundle, and initState must later read it back into the
 * subclass state before anything uses fragmentState.data. Helpers list seat ids, resolve a seat
 * label, route API errors to the fragment's showError and log out on unauthorized responses.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Bundle
import android.os.Parcelable

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.error.ApiError

abstract class TicketScreenFragment<SubState : TicketScreenFragment.State, Injector> :
    BaseGalroTroFragment<SubState, Injector>() {

    /**
     * Each read creates a new receiver. It forwards errors to the fragment's showError, and its
     * resetError does nothing.
     */
    val fatalReceiver: ApiErrorReceiver
        get() = object : ApiErrorReceiver {
            override fun showError(error: ApiError) = this@TicketScreenFragment.showError(error)

            override fun resetError() {}
        }

    lateinit var authController: DayOfEventCompatAuthLoginController

    abstract class State : Parcelable {
        abstract var data: TicketScreenData
    }

    protected fun initState(fragmentState: SubState) {
        // Throws if the fragment has no arguments. It expects the Bundle built by getArguments.
        fragmentState.data = arguments!!.getParcelable(EXTRA_TICKET_DATA)
    }

    /**
     * Maps tickets to their ids. A null list gives an empty list.
     */
    fun List<EventTicket>?.seats(): List<String> = this?.map { it.id } ?: emptyList()

    fun handleUnauthorized() {
        authController.logOut(false)
        onNavigationClick()
    }

    protected fun getSeatName(ticketId: String): String {
        val data = fragmentState.data
        val ticket = data.tickets.firstOrNull { it.id == ticketId }
        // The union keeps this ticket's meta first, then adds group-level meta it doesn't already
        // contain. So a SEAT entry on the ticket wins. If the ticket has no SEAT but the group has
        // SEAT "12B", the result is "12B". If neither has one, or the id matches no ticket and the
        // group has none, the fallback string is used.
        val meta = (ticket?.meta ?: emptyList()) union (data.ticketMeta ?: emptyList())
        return meta.firstOrNull { it.type == TicketMeta.Type.SEAT }?.value ?: getString(R.string.sg_ticket_seat_none)
    }

    companion object {
        val EXTRA_TICKET_DATA = "EXTRA_TICKET_DATA"

        fun getArguments(
            parent: EventTicketsResponse,
            ticketGroupId: String,
            tickets: List<EventTicket>?,
            ticketMeta: List<TicketMeta>?
        ): Bundle {
            return Bundle().apply {
                putParcelable(EXTRA_TICKET_DATA, TicketScreenData(parent, ticketGroupId, tickets, ticketMeta))
            }
        }
    }
}
