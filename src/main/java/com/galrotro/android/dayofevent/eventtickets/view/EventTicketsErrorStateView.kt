/*
 * Error-state view that inflates the error layout and forwards taps on its retry button to
 * `clickListener`.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

internal class EventTicketsErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(
            layoutId = R.layout.sg_event_tickets_state_error
        ).apply {
            setTransitionGroupCompat(true)

            // `clickListener` is read at tap time, so it only has to be set before the first tap.
            // A tap before that throws `UninitializedPropertyAccessException`.
            findViewById<GalroTroButton>(R.id.buttonRetry).setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    lateinit var clickListener: Listener

    interface Listener {
        fun onClick()
    }
}
