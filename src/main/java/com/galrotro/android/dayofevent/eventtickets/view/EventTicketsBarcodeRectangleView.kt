/*
 * Shows one event ticket as a rectangular card that can be tapped. The constructor inflates the
 * layout, injects into the view and sets a ripple foreground. onChanged binds the ticket: it fills
 * the section, row and seat label/value pairs from the ticket's meta list and hands the ticket and
 * colors to the ad hoc information view. ticket and colors are lateinit and are read in onChanged,
 * so both must be set before it runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsBarcodeRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_ticket_view)?.inject(this)

        setTransitionGroupCompat(true)
        foreground = DrawableUtil.getDefaultRipple(context, false)
    }

    override lateinit var ticket: EventTicket

    override lateinit var colors: Colors

    override lateinit var displayMode: EventTicketGroup.DisplayMode

    override var brightnessModeEnabled: Boolean = false

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.eventTicketMsv)

    /**
     * Host code replaces this to handle taps. The default lambda ignores both arguments, so an
     * unset listener makes a tap do nothing.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    /**
     * Read only inside the click lambda at tap time. It must therefore be set before the first
     * tap, though not necessarily before onChanged.
     */
    lateinit var ticketGroup: EventTicketGroup

    override fun onChanged() {
        // Runs the base card's binding before this view fills its own fields.
        super.onChanged()

        setOnClickListener {
            ticketCardClickListener(ticket, ticketGroup)
        }

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // first throws NoSuchElementException when no entry matches, so every ticket shown here
        // needs SECTION, ROW and SEAT meta. When a type appears more than once, only its earliest
        // entry is shown.
        ticket.meta.first { it.type == TicketMeta.Type.SECTION }.also { meta ->
            findViewById<TextView>(R.id.sectionHeaderText).text = meta.label
            findViewById<TextView>(R.id.sectionNumberText).text = meta.value
        }

        ticket.meta.first { it.type == TicketMeta.Type.ROW }.also { meta ->
            findViewById<TextView>(R.id.rowHeaderText).text = meta.label
            findViewById<TextView>(R.id.rowNumberText).text = meta.value
        }

        ticket.meta.first { it.type == TicketMeta.Type.SEAT }.also { meta ->
            findViewById<TextView>(R.id.seatHeaderText).text = meta.label
            findViewById<TextView>(R.id.seatNumberText).text = meta.value
        }

        findViewById<EventTicketsAdHocInformation>(R.id.adHocInfo).setData(ticket, colors)
    }
}
