/*
 * Shows one headline. Callers set `headline` and `viewTheme`, then call `onChanged`, which writes
 * the text and the theme's default text colours into the inflated TextView.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

internal class EventTicketsHeadlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(
            layoutId = R.layout.sge_tickets_event_tickets_headline_view
        ).apply {
            setTransitionGroupCompat(true)
        }
    }

    /**
     * Both properties are `lateinit` and must be set before `onChanged`, or it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var headline: String

    lateinit var viewTheme: ViewTheme

    fun onChanged() {
        findViewById<TextView>(R.id.headlineText).apply {
            text = headline
            // Colours are derived from `viewTheme` on each call, so changing the theme takes
            // effect only after `onChanged` runs again.
            setTextColor(viewTheme.toDefaultTextColors(context))
        }
    }
}
