/*
 * Renders a collapsed cell for one ticket group. setData hands the group and colors to the nested
 * icon view, shows the section on the top line and row and seat joined on the bottom line, and
 * sets a ripple background from position. position, ticketGroup and colors must all be assigned
 * before setData is called.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_collapsed_ticket_group_cell.view.*

internal class EventTicketsCollapsedTicketGroupCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var position: Position
    lateinit var ticketGroup: EventTicketGroup
    lateinit var colors: Colors

    // Defaults to a no-op, so clicks are ignored until a real handler is set.
    var listener: (EventTicketGroup) -> Unit = {}

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_collapsed_ticket_group_cell)

        setTransitionGroupCompat(true)
    }

    fun setData() {
        // Set again on each bind; the lambda reads ticketGroup when clicked, so it reports
        // whichever group was bound last.
        setOnClickListener { listener(ticketGroup) }

        icon.setData(ticketGroup, colors)

        val meta = ticketGroup.ticketMeta
        val section = meta.displayValue(TicketMeta.Type.SECTION)
        val row = meta.displayValue(TicketMeta.Type.ROW)
        val seat = meta.displayValue(TicketMeta.Type.SEAT)

        topText.setTextOrGoneIfEmpty(section)
        bottomText.setTextOrGoneIfEmpty(
            DayOfEventUiUtils.formatDotSeparated(resources, row, seat)
        )

        // Rebuilt on every bind so that a reused cell takes the background for its current
        // position.
        background = position.toRipple(context)
    }
}
