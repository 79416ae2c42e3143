/*
 * Shows a divider view inside configurable padding, in a normal or faded color. Setting
 * marginSides, marginTopBottom or faded changes nothing on screen by itself, so callers set them
 * and then call onChanged, which applies the color and padding together.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class KeylineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults are 16dp on the left and right and none on top and bottom, converted to pixels for
     * this context.
     */
    var marginSides: Int = 16.dpToPx(context)
    var marginTopBottom: Int = 0.dpToPx(context)

    var faded: Boolean = false

    init {
        inflate(context, R.layout.sge_tickets_event_tickets_keyline_view, this)

        setTransitionGroupCompat(true)
        setBackgroundColor(context.getColorCompat(android.R.color.transparent))
    }

    fun onChanged() {
        val color = context.getColorCompat(if (faded) R.color.sg_brand_keyline_faded else R.color.sg_brand_keyline)
        findViewById<View>(R.id.sortDivider).setBackgroundColor(color)

        setPadding(marginSides, marginTopBottom, marginSides, marginTopBottom)

        requestLayout()
    }
}
