/*
 * Inflates the loading-state layout into a FrameLayout, with the transition-group flag set through
 * setTransitionGroupCompat.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

/**
 * The JvmOverloads constructor lets layout XML inflate this internal view.
 */
internal class EventTicketsLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        initializeCustomView(R.layout.sg_event_tickets_state_loading)

        setTransitionGroupCompat(true)
    }
}
