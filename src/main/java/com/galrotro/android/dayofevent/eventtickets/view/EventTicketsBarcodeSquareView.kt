/*
 * Shows one ticket as a tappable card with a barcode area, a grid of label models and ad hoc info.
 * The init block builds the layout, the list and the barcode minimum size once. Callers then
 * assign ticket, colors, displayMode, ticketGroup and data, and call onChanged. onChanged passes
 * the barcode data up through the base card, loads the label models, and wires card and icon
 * clicks to the two listener fields. Those listeners get the current ticket together with its
 * group.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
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
import com.galrotro.barcode.BarcodeUtil

class EventTicketsBarcodeSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EventTicketsCard(context, attrs, defStyleAttr) {
    override lateinit var ticket: EventTicket
    override lateinit var colors: Colors
    override lateinit var displayMode: EventTicketGroup.DisplayMode
    lateinit var ticketGroup: EventTicketGroup
    lateinit var data: List<EpoxyModel<*>>
    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    override var brightnessModeEnabled: Boolean = false

    private val epoxyController: SimpleEpoxyController

    /**
     * Both listeners start as no-op lambdas, so a tap before a caller assigns them does nothing.
     */
    var ticketIconClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    init {
        // inject(this) runs only when initializeCustomView returns non-null.
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_view)?.inject(this)

        setTransitionGroupCompat(true)

        isClickable = true
        isFocusable = true

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // The controller must exist before the recycler below takes its adapter.
        epoxyController = NoDuplicateSimpleEpoxyController()

        findViewById<NoTouchRecyclerView>(R.id.ticketLabelsRecycler).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)

            // One span with vertical orientation puts each label model on its own row.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            // The decoration gets a spacing of 2dp, converted to pixels for this context.
            addItemDecoration(PaddingOnInsideViewsDecoration(paddingBetweenViewsPx = 2.dpToPx(context)))

            adapter = epoxyController.adapter
        }

        // Set a minimum on the barcode size.
        BarcodeUtil.getRecommendedBarcodeRect(context).let { recommendedBarcodeRect ->
            findViewById<EventTicketMsv>(R.id.eventTicketMsv).apply {
                // The barcode view is given the recommended barcode size as its minimum, so layout
                // cannot shrink it below that size.
                minimumWidth = recommendedBarcodeRect.width()
                minimumHeight = recommendedBarcodeRect.height()
            }
        }
    }

    override val eventTicketMsvView: EventTicketMsv
        get() = findViewById(R.id.eventTicketMsv)

    /**
     * Needs ticket, colors and displayMode for the super call, plus ticketGroup and data. All are
     * lateinit and must be set first.
     */
    override fun onChanged() {
        super.onChanged()

        epoxyController.setModels(data)

        // The lambda reads ticket and ticketGroup when the tap happens, so it uses the values set
        // at that moment.
        setOnClickListener {
            ticketCardClickListener(ticket, ticketGroup)
        }

        // The barcode view supplies the EventTicket itself, and it is paired with this card's
        // ticketGroup.
        findViewById<EventTicketMsv>(R.id.eventTicketMsv)
            .clickListener = {
                ticketIconClickListener(it, ticketGroup)
            }

        findViewById<EventTicketsAdHocInformation>(R.id.adHocInfo)
            .setData(ticket, colors)
    }
}
