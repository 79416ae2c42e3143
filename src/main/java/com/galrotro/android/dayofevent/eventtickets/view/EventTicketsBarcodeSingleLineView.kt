/*
 * Renders a single line of ticket text and picks its text, font, color and size from the kind of
 * meta it holds. onChanged collects the chosen values into a FontData and applies them to the one
 * TextView. It hides that view when the resulting text is empty.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.java.util.toColorIntOrNull
import kotlin.math.min

class EventTicketsBarcodeSingleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_single_line_view)
    }

    lateinit var colors: Colors

    var data: TicketMeta? = null

    var multiData: List<TicketMeta>? = null

    /**
     * Optional upper limit on the text size in sp. When null, the size chosen by onChanged is used
     * unchanged.
     */
    var maxFontSizeOverride: Float? = null

    fun onChanged() {
        // Inside the FontData arguments, data still refers to the TicketMeta property. From the
        // next statement on, it refers to this FontData. Every when checks in the same order:
        // GATE, then LEVEL, then multiData, then the default. A GATE or LEVEL data wins even when
        // multiData is also set. For example, a SEAT data with multiData set gives the multiData
        // text, the regular font, the secondary color and 14f.
        val data = FontData(
            text = when {
                data?.type == TicketMeta.Type.GATE -> data?.displayValue()
                data?.type == TicketMeta.Type.LEVEL -> data?.displayValue()
                multiData != null -> multiData?.toDisplayText(context.resources)
                else -> data?.displayValue()
            },
            fontPath = when {
                data?.type == TicketMeta.Type.GATE -> R.font.sg_family_roboto_medium
                data?.type == TicketMeta.Type.LEVEL -> R.font.sg_family_roboto_medium
                multiData != null -> R.font.sg_family_roboto_regular
                else -> R.font.sg_family_roboto_black
            },
            color = when {
                // colors is read only in this GATE branch, so other types do not need it set. If
                // primaryText does not parse as a color, the brand primary color is used instead.
                data?.type == TicketMeta.Type.GATE -> colors.primaryText.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_brand_main_primary)
                data?.type == TicketMeta.Type.LEVEL -> context.getColorCompat(R.color.sg_brand_text_primary)
                multiData != null -> context.getColorCompat(R.color.sg_brand_text_secondary)
                else -> context.getColorCompat(R.color.sg_black_two)
            },
            fontSize = when {
                data?.type == TicketMeta.Type.GATE -> 15f
                data?.type == TicketMeta.Type.LEVEL -> 15f
                multiData != null -> 14f
                else -> 24f
            },
        )

        findViewById<TextView>(R.id.text).also { textView ->
            textView.text = data.text
            textView.setTypeface(ResourcesCompat.getFont(textView.context, data.fontPath))
            textView.setTextColor(data.color)
            // The override works as a ceiling. With an override of 12 and a GATE size of 15, the
            // result is 12. With an override of 20, the result stays 15.
            textView.textSize = maxFontSizeOverride?.let { min(it, data.fontSize) } ?: data.fontSize
            // A null text from the when (no data and no multiData) leaves the TextView empty, so
            // the view is hidden.
            textView.isVisible = textView.text.isNotEmpty()
        }
    }

    /**
     * fontPath holds a font resource id, not a file path.
     */
    data class FontData(
        val text: String?,
        @FontRes val fontPath: Int,
        @ColorInt val color: Int,
        val fontSize: Float,
    )
}
