/*
 * Renders one helpful-link row. The caller assigns colors, action, position and listener, then
 * calls setData, which picks an icon by action type, sets the row text, and sets the background
 * and padding from the row's position. All three lateinit fields must be set before setData runs,
 * or Kotlin throws UninitializedPropertyAccessException. Clicks anywhere on the row call listener,
 * which is read when the click fires, so replacing it later still takes effect.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.java.util.toColorIntOrNull

class EventTicketsHelpfulLinksCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var colors: Colors
    lateinit var action: EventTicketsResponse.Action
    lateinit var position: Position
    /**
     * Defaults to a no-op, so clicks before a listener is assigned do nothing.
     */
    var listener: (view: View) -> Unit = {}
    /**
     * Captured once in init from the inflated layout, so setData can restore the original edge
     * after a reused row was a TOP or BOTTOM row.
     */
    private val defaultPaddingTop: Int
    private val defaultPaddingBottom: Int

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_helpful_links_cell)
        setTransitionGroupCompat(true)
        defaultPaddingTop = paddingTop
        defaultPaddingBottom = paddingBottom

        setOnClickListener { view -> listener(view) }
    }

    fun setData() {
        val icon = when (action.type) {
            EventTicketsResponse.Action.Type.CALENDAR -> R.drawable.sg_ic_add_event
            EventTicketsResponse.Action.Type.SUPPORT -> R.drawable.sg_ic_email
            EventTicketsResponse.Action.Type.DIRECTIONS -> R.drawable.sg_ic_directions
            EventTicketsResponse.Action.Type.VIEW_PDF -> R.drawable.sg_ic_pdf_blue
            // A GOOGLE_PAY_PASSES action makes setData throw a RuntimeException, so callers must
            // not pass one here.
            EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES -> throw RuntimeException("This should be handled in EventTicketsEpoxyTransformer")
            null -> null
        }

        // A null action type clears the icon view.
        if (icon != null) {
            // toColorIntOrNull yields null when iconForeground doesn't parse as a color, and that
            // null is passed as the tint.
            findViewById<ImageView>(R.id.icon)
                .setVectorDrawable(
                    drawableRes = icon,
                    colorInt = colors.iconForeground.toColorIntOrNull()
                )
        } else {
            findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        }
        findViewById<TextView>(R.id.text).text = action.text

        background = position.toRipple(context)
        // Only the outer rows get the extra 16dp: TOP on its top edge, BOTTOM on its bottom edge.
        // Other positions get the layout's original padding.
        when (position) {
            // Left and right padding keep their current values. For example, a TOP row gets 16dp
            // on top and the original bottom, so a row reused from BOTTOM loses its 16dp bottom.
            Position.TOP -> setPadding(paddingLeft, 16.dpToPx(context), paddingRight, defaultPaddingBottom)
            Position.BOTTOM -> setPadding(
                paddingLeft,
                defaultPaddingTop,
                paddingRight,
                16.dpToPx(context)
            )
            else -> setPadding(paddingLeft, defaultPaddingTop, paddingRight, defaultPaddingBottom)
        }
    }
}
