/*
 * Shows one ticket detail as a header and a number, with both texts taken from the TicketMeta in
 * data. Callers set data and then call onChanged. onChanged fills both texts and then hides any
 * text view that ended up empty, so a blank label or value takes no space.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView

class EventTicketsBarcodeSquareSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var colors: Colors
    /**
     * Must be assigned before onChanged runs, or reading it throws.
     */
    lateinit var data: TicketMeta

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_section_view)
    }

    fun onChanged() {
        findViewById<TextView>(R.id.headerText).apply {
            text = data.label
        }

        findViewById<TextView>(R.id.numberText).apply {
            text = data.value
        }

        // Hide each text view when it has no text
        findViewById<TextView>(R.id.headerText).apply {
            // Visibility is decided from the text set just above. For example, a label of ""
            // leaves headerText empty, so it becomes GONE and the number text moves up in its
            // place.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        findViewById<TextView>(R.id.numberText).apply {
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
