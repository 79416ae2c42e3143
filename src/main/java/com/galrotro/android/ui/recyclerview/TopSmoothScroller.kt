/*
 * Smooth scroller that aims at position 0 and snaps its target to the top edge, with a cap on how
 * long any scroll may animate.
 */
package com.galrotro.android.ui.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

import kotlin.math.abs
import kotlin.math.ceil

class TopSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {

    private val speed: Float

    init {
        targetPosition = 0
        context.resources.displayMetrics.also {
            speed = calculateSpeedPerPixel(it)
        }
    }

    /**
     * Time is the pixel distance times the per-pixel speed, rounded up and capped at MAX, so a
     * long jump to the top still finishes quickly.
     */
    override fun calculateTimeForScrolling(dx: Int) = ceil(abs(dx) * speed).toInt()
        .coerceAtMost(MAX)

    override fun getVerticalSnapPreference() = SNAP_TO_START

    companion object {
        private const val MAX = 350
    }
}
