/*
 * Row view that shows one ticket, or all tickets when the ticket is null, as a single button.
 * Epoxy sets ticket and onClick, then calls onChanged to refresh the label. A tap sends the
 * current ticket, which may be null, to onClick.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.ui.widgets.GalroTroButton

internal class SelectTicketCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var ticket: EventTicket? = null
    /**
     * Defaults to a no-op, so a tap before binding does nothing.
     */
    var onClick: (ticket: EventTicket?) -> Unit = { }

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell)

        // The listener reads ticket at tap time, so it follows later rebinding without being
        // registered again.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(ticket)
        }
    }

    @AfterPropsSet
    fun onChanged() {
        // If ticket or its meta is null, or dotSeparated gives null, the label falls back to the
        // add-all string.
        findViewById<GalroTroButton>(R.id.button).text = ticket?.meta?.dotSeparated() ?: context.getString(R.string.sg_google_pay_add_all)
    }
}
