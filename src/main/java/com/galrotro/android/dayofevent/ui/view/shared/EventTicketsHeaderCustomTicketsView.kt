/*
 * Inflates the empty header layout for custom tickets and makes the view focusable, including in
 * touch mode, so it can take focus in place of a real header.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView

internal class EventTicketsHeaderCustomTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_custom_tickets_empty_header_view)

        isFocusable = true
        isFocusableInTouchMode = true
    }
}
