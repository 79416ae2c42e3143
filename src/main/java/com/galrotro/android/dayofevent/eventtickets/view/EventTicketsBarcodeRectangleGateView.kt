/*
 * Ticket card that shows a one-column grid of label rows driven by an Epoxy controller, an
 * EventTicketMsv child and an ad hoc notes card. Callers set ticket, colors, ticketGroup and data.
 * onChanged then pushes data into the controller, wires the card click to ticketCardClickListener
 * with the current ticket and group, and refreshes the notes card. Those lateinit fields must be
 * set before onChanged runs, or reading them throws.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsBarcodeRectangleGateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {

    private val epoxyController = NoDuplicateSimpleEpoxyController()
    override lateinit var ticket: EventTicket
    override lateinit var colors: Colors
    override var brightnessModeEnabled: Boolean = false
    override lateinit var displayMode: EventTicketGroup.DisplayMode
    override val eventTicketMsvView: EventTicketMsv
        get() {
            return findViewById(R.id.eventTicketMsv)
        }

    lateinit var ticketGroup: EventTicketGroup
    /**
     * The click listener set in onChanged reads this property at click time, so assigning a new
     * lambda later takes effect without calling onChanged again.
     */
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    /**
     * Writes to isOnlyItem go through the inherited delegate and call requestLayout, so onMeasure
     * chooses between the full width and the shared width again.
     */
    private val isOnlyItemDelegate = RequestLayoutOnSetDelegate(false)
    override var isOnlyItem: Boolean by isOnlyItemDelegate

    lateinit var data: List<EpoxyModel<*>>

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_rectangle_gate_ticket_view)?.inject(this)
        setTransitionGroupCompat(true)

        val ticketLabelsRecycler = findViewById<RecyclerView>(R.id.ticketLabelsRecycler)
        // The label list does not take part in nested scrolling with an enclosing scroll parent.
        ticketLabelsRecycler.isNestedScrollingEnabled = false
        ticketLabelsRecycler.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        ticketLabelsRecycler.addItemDecoration(PaddingOnInsideViewsDecoration(paddingBetweenViewsPx = 2.dpToPx(context)))
        ticketLabelsRecycler.adapter = epoxyController.adapter

        foreground = DrawableUtil.getDefaultRipple(context, false)
    }

    override fun onChanged() {
        super.onChanged()
        // Replaces the whole label list with the current data on each change.
        epoxyController.setModels(data)
        setOnClickListener { ticketCardClickListener(ticket, ticketGroup) }
        foreground = DrawableUtil.getDefaultRipple(context, false)

        val adHocInformationCard = findViewById<EventTicketsAdHocInformation>(R.id.adHocInfo)
        adHocInformationCard.setData(ticket, colors)
    }
}
