/*
 * Epoxy-bound cell with a single button whose label comes from the bound ticket group's ticketMeta
 * via dotSeparated, or from a fixed add-all string when no group is bound. Tapping the button
 * passes the current group, which may be null, to onClick.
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

internal class SelectTicketGroupCell
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    var ticketGroup: EventTicketGroup? = null

    @CallbackProp
    var onClick: (EventTicketGroup?) -> Unit = { }

    // Epoxy calls this after each prop bind, so the label always matches the group that was set
    // last.
    @AfterPropsSet
    fun onChanged() {
        findViewById<GalroTroButton>(R.id.button).apply {
            // Without a specific group the button offers to add all passes
            text = ticketGroup
                ?.ticketMeta
                ?.dotSeparated()
                ?: context.getString(R.string.sg_google_pay_add_all)
        }
    }

    init {
        this.initializeCustomView(
            R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell
        )
        // The listener reads ticketGroup when tapped rather than when it is created, so each tap
        // reports the group that is bound at that moment.
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            onClick(ticketGroup)
        }
    }
}
