/*
 * State a ticket view exposes to its binders: the ticket, its colours, whether brightness mode is
 * on, the group's display mode, and the EventTicketMsv child view.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

interface EventTicketEpoxyView {
    val ticket: EventTicket
    val colors: Colors
    val brightnessModeEnabled: Boolean
    val displayMode: EventTicketGroup.DisplayMode

    val eventTicketMsvView: EventTicketMsv
}
