/*
 * Shows an event ticket header as a flat card, with a background view and a text view both filled
 * from data. The card's elevation, shadow room and padding are all set to zero. Callers assign
 * data first and then call setData. setData names the view for the ticket transition, loads the
 * background and reports to listener when that load finishes.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.setElevationCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat

class EventTicketsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * This must be assigned before setData runs, or reading it throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var data: EventTicketContent

    interface Listener {
        fun onHeaderLoaded()
    }

    var listener: Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_header_view)?.inject(this)

        cardElevation = 0f
        maxCardElevation = 0f
        setElevationCompat(0f)
        preventCornerOverlap = false
        useCompatPadding = false
        setTransitionGroupCompat(false)
        clipToPadding = false
        clipChildren = false

        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setData() {
        // The transition name comes from the event id, so MyTicketsToEventTicketsTransition can
        // pair this header with the matching view on the other screen.
        setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(data.eventId))

        // onHeaderLoaded fires from the background view's completion callback, not right after
        // this call, and it is skipped when no listener is set.
        largeCardBackgroundView.setData(data) {
            listener?.onHeaderLoaded()
        }

        largeCardTextView.setData(data)
    }

    /**
     * Both child views are looked up with findViewById on every access and are not cached.
     */
    private val largeCardBackgroundView: EventTicketsLargeCardBackgroundView
        get() = findViewById(R.id.largeCardBackgroundView)
    private val largeCardTextView: EventTicketsLargeCardTextView
        get() = findViewById(R.id.largeCardTextView)
}
