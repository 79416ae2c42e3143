/*
 * Epoxy-bound cell with a single button labelled from the bound ticket group's ticketMeta via
 * dotSeparated, which reports that group to onClick when tapped. Unlike the select cell it has no
 * fallback label, so a group must be bound.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.ui.widgets.GalroTroButton

internal class ViewPdfCell
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @CallbackProp
    var onClick: (EventTicketGroup) -> Unit = {}

    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).apply {
            text = ticketGroup.ticketMeta.dotSeparated()
        }
    }

    init {
        this.initializeCustomView(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_cell)
        // The listener reads ticketGroup when tapped, so it reports the group bound by the most
        // recent model.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener { onClick(ticketGroup) }
    }
}
