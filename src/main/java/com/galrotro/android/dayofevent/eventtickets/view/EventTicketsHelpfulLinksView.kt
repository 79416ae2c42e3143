/*
 * Hosts a vertical list of helpful-link rows plus a passes card. The caller sets actions,
 * passesClick, viewTheme and the two flags, then calls onChanged. It pushes actions into the Epoxy
 * controller, shows or hides the passes section, wires the card click and colors the headline from
 * the theme. Nothing updates until onChanged runs, and the card click reads multiPassEnabled when
 * it fires, not when it was wired.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class EventTicketsHelpfulLinksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Its adapter is attached to the recycler once in init, and onChanged replaces its models on
     * each call.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    lateinit var actions: List<EpoxyModel<*>>
    lateinit var passesClick: (multi: Boolean) -> Unit
    var multiPassEnabled = false
    var showPasses = false
    lateinit var viewTheme: ViewTheme

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_helpful_links, this)
        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Nested scrolling is off so the list scrolls with its parent rather than on its own.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    /**
     * Requires actions, passesClick and viewTheme to be set, or it throws
     * UninitializedPropertyAccessException.
     */
    fun onChanged() {
        epoxyController.setModels(actions)
        findViewById<View>(R.id.passes).isVisible = showPasses
        findViewById<CardView>(R.id.passCard).setOnClickListener {
            passesClick(multiPassEnabled)
        }
        // The same passCard view is fetched as a FrameLayout here, which works because CardView
        // extends FrameLayout.
        findViewById<FrameLayout>(R.id.passCard).foreground = DrawableUtil.getDefaultRipple(
            context,
            true
        )

        val defaultColors = viewTheme.toDefaultTextColors(context)
        findViewById<TextView>(R.id.headlineText).setTextColor(defaultColors)
    }

    interface Listener {
        fun onClickHelpfulLink(action: EventTicketsResponse.Action)
    }
}
