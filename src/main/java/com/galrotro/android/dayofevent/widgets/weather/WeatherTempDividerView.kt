/*
 * Draws a single thin, translucent black diagonal line from the lower-left corner of the view to
 * its upper-right corner.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.galrotro.android.ui.utilities.dpToPx
import kotlin.math.sqrt

class WeatherTempDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = ColorUtils.setAlphaComponent(Color.BLACK, (255 * .2f).toInt())
        strokeWidth = dpToPx(1f, context)
    }

    /**
     * Moves both ends in from the corners by √2 × 1dp along each axis.
     */
    private val offset = (sqrt(2.0) * dpToPx(1f, context)).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(offset, height - offset, width - offset, offset, paint)
    }
}
