/*
 * Card that shows a ticket's free-text notes. setData hides it when there is no ticket or no
 * notes. Otherwise it fills the text, tints the background with the icon foreground colour at low
 * opacity and makes the card visible.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.java.util.toColorIntOrNull

class EventTicketsAdHocInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.sg_ad_hoc_information_card, this)
    }

    fun setData(ticket: EventTicket?, colors: Colors) {
        if (ticket?.notes == null) {
            visibility = GONE
            return
        }

        findViewById<TextView>(R.id.adHocInfoText).text = ticket.notes

        // If the colour does not resolve to a colour int, the background from the layout or an
        // earlier call is left unchanged.
        val labelBackground = colors.iconForeground.toColorIntOrNull()
        if (labelBackground != null) {
            // The alpha is (255 × 0.08).toInt() = 20 out of 255, about 8% opacity, so the tint
            // stays faint behind the text.
            val backgroundColor = ColorUtils.setAlphaComponent(labelBackground, (255 * 0.08f).toInt())
            background = ColorDrawable(backgroundColor)
        }

        visibility = VISIBLE
    }
}
