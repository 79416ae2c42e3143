package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies one typeface both when drawing and when measuring, so measured widths match
 * drawn text.
 */
class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        apply(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Style bits the old typeface had but the new one lacks are faked: old BOLD_ITALIC with a
        // NORMAL typeface gives fake bold plus a skew of -0.25.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }
}
