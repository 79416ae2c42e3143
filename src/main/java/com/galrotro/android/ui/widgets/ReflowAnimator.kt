/*
 * Both positions and text sizes are read when createAnimator runs, so both views must be laid out
 * by then. Later moves of either view are not followed.
 */
package com.galrotro.android.ui.widgets

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Moves and scales [from] onto the place and text size of [to] over [DURATION]; the caller scrubs it
 * by setting the play time.
 */
class ReflowAnimator(private val from: TextView, private val to: TextView) {

    companion object {
        const val DURATION = 1000L
    }

    fun createAnimator(): ValueAnimator {
        val fromLocation = IntArray(2).also { from.getLocationInWindow(it) }
        val toLocation = IntArray(2).also { to.getLocationInWindow(it) }
        val deltaX = (toLocation[0] - fromLocation[0]).toFloat()
        val deltaY = (toLocation[1] - fromLocation[1]).toFloat()
        // Going from 14px to 28px text gives 2, so halfway through the view is drawn at 1.5; a
        // source size of zero leaves the scale at 1.
        val scale = if (from.textSize == 0f) 1f else to.textSize / from.textSize
        // Scaling about the top-left corner keeps that corner on the translated point, which is
        // where the window location was measured.
        from.pivotX = 0f
        from.pivotY = 0f
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            addUpdateListener {
                val fraction = it.animatedFraction
                from.translationX = deltaX * fraction
                from.translationY = deltaY * fraction
                from.scaleX = 1f + (scale - 1f) * fraction
                from.scaleY = from.scaleX
            }
        }
    }

    fun reset() {
        from.translationX = 0f
        from.translationY = 0f
        from.scaleX = 1f
        from.scaleY = 1f
    }
}
