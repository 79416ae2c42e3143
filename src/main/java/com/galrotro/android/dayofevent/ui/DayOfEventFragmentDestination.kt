/*
 * Sealed hierarchy of day-of-event fragment destinations; its one concrete case,
 * EventTickets.Home, carries the tickets pointer to open.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer

sealed class DayOfEventFragmentDestination {

    sealed class EventTickets : DayOfEventFragmentDestination() {

        data class Home(val data: MyTicketsBuzzfeedContentEventTicketsPointer) : EventTickets()
    }
}
