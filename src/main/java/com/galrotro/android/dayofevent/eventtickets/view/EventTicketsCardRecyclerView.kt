/*
 * Shows a headline above a vertical list of Epoxy models, colored by a ViewTheme. init inflates
 * the layout and attaches the controller's adapter to the list once. Callers then set models,
 * viewTheme and optionally text, and call onChanged. That call pushes the models into the
 * controller, updates the headline text when text is non-null, and always recolors the headline.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsCardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val epoxyController: SimpleEpoxyController

    /**
     * Stays null unless set. A null value leaves the headline with whatever text it already shows.
     */
    var text: String? = null
    lateinit var viewTheme: ViewTheme
    lateinit var models: List<EpoxyModel<*>>

    init {
        // The layout is inflated into this view, so the findViewById calls below can find its
        // children.
        inflate(context, R.layout.sge_tickets_event_tickets_card_recycler_view, this)

        setTransitionGroupCompat(true)

        epoxyController = NoDuplicateSimpleEpoxyController()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Turns off nested scrolling for the list, so it does not scroll together with an
            // enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        // models is lateinit and must be assigned before this call.
        epoxyController.setModels(models)

        text?.let {
            findViewById<TextView>(R.id.headlineText).text = it
        }

        // Runs on every call, even when text is null, and reads viewTheme, which must already be
        // set.
        findViewById<TextView>(R.id.headlineText).setTextColor(
            viewTheme.toDefaultTextColors(context),
        )
    }
}
