/*
 * Renders a collapsed row for a group of passes. onChanged fills the icon, quantity, title and
 * body from ticketGroup and sets a ripple background from position. Both lateinit fields must be
 * assigned before onChanged runs. A click on the row hands the current ticketGroup to listener so
 * it can open the carousel.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.dpToPx
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_passes_view.view.*

internal class EventTicketsCollapsedPassesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var position: Position
    lateinit var ticketGroup: EventTicketGroup
    var listener: EventTicketsEpoxyTransformer.Listener? = null

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_passes_view)

        setTransitionGroupCompat(true)

        // Keeps the row at least 60dp tall, whatever text ends up shown.
        minHeight = 60.dpToPx(context)

        // The group is read at click time, so a click before ticketGroup is assigned throws; with
        // no listener set, the click does nothing.
        setOnClickListener {
            listener?.openCarousel(ticketGroup)
        }
    }

    @SuppressLint("SetTextI18n")
    fun onChanged() {
        // Parking and club groups get their own icon and background pair; every other type falls
        // back to the default pair.
        val (iconRes, bg) = when (ticketGroup.type) {
            EventTicketGroup.Type.PARKING -> R.drawable.sg_ic_passes_parking to R.drawable.sg_ic_passes_parking_bg
            EventTicketGroup.Type.CLUB -> R.drawable.sg_ic_passes_club to R.drawable.sg_ic_passes_club_bg
            else -> R.drawable.sg_ic_passes_default to R.drawable.sg_ic_passes_default_bg
        }

        icon.setVectorDrawable(iconRes)
        iconBg.setVectorDrawable(bg)

        // The string always ends in x (for example 2x for a quantity of 2), so it is never empty.
        quantity.setTextOrGoneIfEmpty("${ticketGroup.quantity}x")

        val tags = ticketGroup.ticketMeta
        // Only the first PASS_TITLE tag becomes the label, because the filter below drops that one
        // instance by identity and any later PASS_TITLE tags stay in the body.
        val type = tags.firstOrNull {
            it.type == TicketMeta.Type.PASS_TITLE
        }

        label.setTextOrGoneIfEmpty(type?.value)

        // The title tag, when one was found, is left out of the body wherever it sits.
        body.setTextOrGoneIfEmpty(tags.filterNot { it === type }.dotSeparated(indexStart = 0))

        background = position.toRipple(context)
    }
}
