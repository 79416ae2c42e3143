/*
 * Paints a filled slanted band behind the list's items, placed against the item that a
 * GridLayoutManagerExactVerticalOffset picks to slant under. Each onDraw either draws a supplied
 * drawable or rebuilds a four-point path from that item's position. When the total height above
 * the slant changes, calculateHeightOnSlantHeightChange eases it across frames using the last*
 * fields as state, and onDraw keeps invalidating until the animation ends.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.lerp
import kotlin.math.abs

class SlantItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        val INTERPOLATOR = FastOutSlowInInterpolator()
    }

    /**
     * Start time of the current height animation, in millis
     */
    private var startAnimationTime = 0L

    /** When set, drawn instead of the computed slant path */
    private var drawable: Drawable? = null
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    /**
     * -1 means no frame has been measured yet; the first measurement becomes the baseline and is
     * drawn without animation.
     */
    private var lastHeightFromZeroTop = -1
    private var lastAdditionalHeight = 0
    private var lastHeightOfSlant = 0
    /**
     * While false, further height changes keep the existing start time instead of restarting the
     * animation.
     */
    private var finishedAnimation = true

    /**
     * How much height we take up on the left size, and
     * how much we sink on the right side, relative to the left
     */
    private var halfSlantHeight = Int.MIN_VALUE

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Resolved on the first draw, when parent supplies a context for the dp conversion.
        if (halfSlantHeight == Int.MIN_VALUE) {
            halfSlantHeight = dpToPx(20, parent.context)
        }
        val drawable = drawable
        if (drawable != null) {
            // Don't even bother if the user gave us a slant drawable
            drawable.draw(canvas)
            return
        }
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManagerExactVerticalOffset) {
            val viewToSlantUnder = layoutManager.getViewToSlantUnder()
            if (viewToSlantUnder != null) {
                val topFromZeroViewToSlantUnder = viewToSlantUnder.top + viewToSlantUnder.translationY
                val heightAboveSlant = layoutManager.getHeightOfChildrenAboveSlant()
                val animationResult = calculateHeightOnSlantHeightChange(layoutManager, viewToSlantUnder, heightAboveSlant)
                if (animationResult == null) {
                    // Static case: for example, item top 400, height 200 and 300 px above the
                    // slant give a top edge at 100 and a slant centre at 500.
                    syncPath(
                        parent,
                        topFromZeroViewToSlantUnder - heightAboveSlant,
                        topFromZeroViewToSlantUnder + viewToSlantUnder.height / 2
                    )
                } else {
                    syncPath(parent, animationResult.first, animationResult.second)
                    // Schedules another frame so the animation advances even when nothing else
                    // redraws.
                    parent.postInvalidate()
                }
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * @return top y, and middle y
     */
    private fun calculateHeightOnSlantHeightChange(
        layoutManager: RecyclerView.LayoutManager,
        viewToSlantUnder: View,
        heightAboveSlant: Int
    ): Pair<Float, Float>? {
        // If the first item isn't laid out, for example because it has scrolled away, no animation
        // runs and the static path is used.
        val topChild = layoutManager.findViewByPosition(0) ?: return null
        val newAdditionalHeight = viewToSlantUnder.height / 2
        val heightFromZeroTop = newAdditionalHeight + heightAboveSlant + topChild.height
        if (lastHeightFromZeroTop == -1) {
            // Just starting
            lastHeightFromZeroTop = newAdditionalHeight + heightAboveSlant + topChild.height
            lastAdditionalHeight = heightAboveSlant
            lastHeightOfSlant = newAdditionalHeight
            return null
        }
        if (lastHeightFromZeroTop != heightFromZeroTop) {
            if (finishedAnimation) {
                // Value changed, animation hasn't started yet
                finishedAnimation = false
                startAnimationTime = SystemClock.uptimeMillis()
            }
        }

        val range = abs(lastHeightFromZeroTop - heightFromZeroTop).toFloat()
        // Duration grows with distance: a 240 px change at 480 dpi gives 240 × 500 / 480 = 250 ms,
        // which is then clamped to 100–300 ms.
        val duration = range * (500f / viewToSlantUnder.resources.displayMetrics.densityDpi)
        val durationClamped = duration.coerceIn(100f, 300f)
        val startTime = startAnimationTime
        val progress = INTERPOLATOR.getInterpolation(AnimationUtils.shiftRange(0f, durationClamped, (SystemClock.uptimeMillis() - startTime).toFloat()))
        if (progress >= 1f) {
            // Animation finished, instantly return full state
            finishedAnimation = true
            // Adopting the new height as the baseline stops further animation until the next
            // change.
            lastHeightFromZeroTop = heightFromZeroTop
            lastAdditionalHeight = heightAboveSlant
            lastHeightOfSlant = newAdditionalHeight
            return null
        } else {
            val animationValue = lerp(progress, lastHeightFromZeroTop, heightFromZeroTop)
            // Unlike the static path, the top edge follows the first item, shifted by the slant
            // item's translationY.
            val top = topChild.top + viewToSlantUnder.translationY
            val middle = animationValue + top
            return top to middle
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun getViewAndSlantHeightForAnimation(layoutManager: GridLayoutManagerExactVerticalOffset): Pair<View, Int>? {
        val viewToSlantUnder = layoutManager.getViewToSlantUnder()
        // Pairs the slant item with the height above it, as computed with argument 1, plus half
        // its own height; returns null when there is no such item.
        return if (viewToSlantUnder != null) {
            val heightOfChildrenAboveSlant = layoutManager.getHeightOfChildrenAboveSlant(1)
            viewToSlantUnder to heightOfChildrenAboveSlant + viewToSlantUnder.height / 2
        } else {
            null
        }
    }

    private fun syncPath(parent: RecyclerView, top: Float, bottomCenter: Float) {
        val w = parent.width.toFloat()
        // The bottom edge slopes down from left to right by twice halfSlantHeight; for example,
        // centre 500 and half 60 give 440 on the left and 560 on the right.
        val bottomLeft = bottomCenter - halfSlantHeight
        val bottomRight = bottomCenter + halfSlantHeight
        val heightAboveDiagonal = top
        // rewind clears the reused path before this frame's shape is drawn into it.
        path.rewind()
        path.moveTo(0f, heightAboveDiagonal)
        path.lineTo(0f, bottomLeft)
        path.lineTo(w, bottomRight)
        path.lineTo(w, heightAboveDiagonal)
        path.close()
    }
}
