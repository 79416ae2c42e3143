/*
 * Draws the ticket group badge: a count of tickets over a ticket glyph on a coloured square.
 * setData takes both colours from the supplied Colors. Each colour falls back to a fixed resource
 * colour when its string does not parse.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setColorDrawable
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_collapsed_ticket_group_icon.view.*

internal class EventTicketsCollapsedTicketGroupIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(layoutId = R.layout.sge_tickets_event_tickets_collapsed_ticket_group_icon)
    }

    fun setData(ticketGroup: EventTicketGroup, colors: Colors) {
        // The tickets list must be non-null, since the !! throws otherwise; an empty list shows 0,
        // so the text is never empty.
        ticketText.setTextOrGoneIfEmpty(ticketGroup.tickets?.size!!.toString())
        // If iconForeground cannot be turned into a colour int, the glyph uses the brand primary
        // colour instead.
        ticketImage.setVectorDrawable(
            drawableRes = R.drawable.sg_ic_ticket_group,
            colorInt = colors.iconForeground.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_brand_main_primary)
        )
        ticketSquircle.setColorDrawable(
            color = colors.iconBackground.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_white_partial_transparency)
        )
    }
}
