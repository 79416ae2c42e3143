/*
 * Shows two ticket meta entries, each as a header label over a body value, with a divider between
 * them. data is lateinit, so it must be set before onChanged is called. onChanged makes both item
 * groups visible and fills their texts from the pair.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView

class EventTicketsBarcodeSquareRowSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_row_seat_view)
    }

    /**
     * first feeds the firstItem views and second feeds the secondItem views.
     */
    lateinit var data: Pair<TicketMeta, TicketMeta>

    fun onChanged() {
        data.first.also { data ->
            findViewById<Group>(R.id.firstItemGroup).isVisible = true

            findViewById<TextView>(R.id.firstItemHeader).also {
                it.text = data.label
            }
            findViewById<TextView>(R.id.firstItemBody).also {
                it.text = data.value
            }
        }

        data.second.also { data ->
            findViewById<Group>(R.id.secondItemGroup).isVisible = true
            findViewById<TextView>(R.id.secondItemHeader).also {
                it.text = data.label
            }
            findViewById<TextView>(R.id.secondItemBody).also {
                it.text = data.value
            }
        }

        // This reads the TextViews after they are bound. A second entry with a blank label and a
        // blank value keeps its group visible but hides the divider.
        findViewById<View>(R.id.sortDivider).isVisible = findViewById<TextView>(R.id.secondItemHeader).text.isNotBlank() ||
            findViewById<TextView>(R.id.secondItemBody).text.isNotBlank()
    }
}
