/*
 * Animates a ticket header from its expanded layout back into its list position, reversing the
 * image background's progress. Both captures record the view's bounds and the window position of
 * its nearest list ancestor. The end capture also records the background child's bounds, which set
 * the final background width. The animator offsets the start bounds for list movement, then
 * interpolates the outer view, its first child and the background on every frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom

/**
 * isComingFromSlant is passed to the background view before animating; the JvmOverloads annotation
 * adds a no-argument constructor for Java callers.
 */
@TargetApi(21)
class EventTicketsBackgroundViewReturn @JvmOverloads constructor(
    private val isComingFromSlant: Boolean = true
) : GeneralizedTransition() {

    /**
     * PROP_BOUNDS is built from EventTicketsChangeBounds's name, while the other three keys match
     * the strings built by EventTicketsBackgroundViewEnter.
     */
    companion object {
        private val PROP_BOUNDS = EventTicketsChangeBounds::class.simpleName + ".bounds"
        private val PROP_IMAGE_BOUNDS = EventTicketsBackgroundViewEnter::class.simpleName + ".imageBounds"
        private val PROP_PARENT_WINDOW_X = EventTicketsBackgroundViewEnter::class.simpleName + ".parentWindowX"
        private val PROP_PARENT_WINDOW_Y = EventTicketsBackgroundViewEnter::class.simpleName + ".parentWindowY"
    }

    /**
     * Scratch buffer for getLocationInWindow, copied into the values map as Ints right after each
     * call.
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(view: View, values: MutableMap<String, Any>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)

        // Stops at the first RecyclerView ancestor, whose window position is used to align start
        // and end bounds.
        var parent = view.parent
        while (parent != null) {
            if (parent is RecyclerView) break
            parent = parent.parent
        }

        (parent as? RecyclerView)?.getLocationInWindow(tempLocation)
        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        captureValues(view, values)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        captureValues(view, values)

        // The end view must contain a viewBackground child, since its bounds are read without a
        // null check.
        val backgroundView = view.findViewById<View>(R.id.viewBackground)
        values[PROP_IMAGE_BOUNDS] = Rect(
            backgroundView.left,
            backgroundView.top,
            backgroundView.right,
            backgroundView.bottom
        )
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        if (startValues == null || endValues == null) return null
        // The view must be a ViewGroup because its first child is resized on every frame.
        if (endView !is ViewGroup) return null

        val startRect = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endRect = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val endImageRect = endValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        // Account for the parent list having moved between the start and end captures
        if (endView.parent is RecyclerView) {
            // As in the enter transition, the start Rect moves by the change in the list's window
            // position, for example 200 down if the list moved from y 300 to y 100.
            startRect.offset(startX - endX, startY - endY)
        }

        // The first child is kept the same size as the outer view, placed at 0,0 inside it.
        val ticketCard = endView.getChildAt(0)
        val eventTicketsBackgroundView = endView.findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground)
        eventTicketsBackgroundView.setHandleOverlayAndSlant(isComingFromSlant)

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val progress = animatedFraction
                val left = lerp(progress, startRect.left, endRect.left)
                val top = lerp(progress, startRect.top, endRect.top)
                val right = lerp(progress, startRect.right, endRect.right)
                val bottom = lerp(progress, startRect.bottom, endRect.bottom)

                // The background width runs from the outer view's start right edge to the end
                // capture's background right edge, rather than following the outer width.
                val width = lerp(progress, startRect.right, endImageRect.right)
                val height = bottom - top

                setLeftTopRightBottom(endView, left, top, right, bottom)
                setLeftTopRightBottom(ticketCard, 0, 0, right - left, height)
                setLeftTopRightBottom(eventTicketsBackgroundView, 0, 0, width, height)

                // Progress runs from 1 down to 0, so the background plays its effect in the
                // reverse direction of the enter transition.
                eventTicketsBackgroundView.setProgress(1f - animatedFraction)
            }
        }
    }
}
