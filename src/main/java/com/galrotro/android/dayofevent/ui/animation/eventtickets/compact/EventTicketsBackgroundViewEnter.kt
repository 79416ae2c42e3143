/*
 * Animates a ticket header from its position in a list into its expanded header layout, while the
 * image background inside it widens and advances its own progress. During each start and end
 * capture it records the view's bounds, its background child's bounds and the window position of
 * its nearest list ancestor. For header views it also copies these into the fragment's arguments.
 * When the animator is built it moves the start bounds into the end list's coordinates, snaps the
 * view there, then interpolates the outer bounds and the background width on every frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.animation.transitions.KotlinTransitionUtils
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.android.ui.utilities.lerp

/**
 * The fragment receives the captured header geometry in its arguments, and isComingFromSlant is
 * passed to the background view before the animation starts.
 */
@TargetApi(21)
class EventTicketsBackgroundViewEnter(
    private val fragment: Fragment,
    private val isComingFromSlant: Boolean = true
) : GeneralizedTransition() {

    /**
     * Each key is the class simple name plus a suffix; the return transition builds identical
     * image-bounds and window-position keys, so the two can share these names.
     */
    companion object {
        val PROP_BOUNDS = EventTicketsBackgroundViewEnter::class.simpleName + ".bounds"
        val PROP_IMAGE_BOUNDS = EventTicketsBackgroundViewEnter::class.simpleName + ".imageBounds"
        val PROP_PARENT_WINDOW_X = EventTicketsBackgroundViewEnter::class.simpleName + ".parentWindowX"
        val PROP_PARENT_WINDOW_Y = EventTicketsBackgroundViewEnter::class.simpleName + ".parentWindowY"
    }

    /**
     * Scratch buffer for getLocationInWindow, copied into the values map as Ints right after each
     * call.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        captureValues(view, values, isStart = true)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        captureValues(view, values, isStart = false)
    }

    /**
     * Every captured view must contain a viewBackground child, because its bounds are read without
     * a null check.
     */
    private fun captureValues(view: View, values: MutableMap<String, Any>, isStart: Boolean) {
        val rect = Rect(view.left, view.top, view.right, view.bottom)
        values[PROP_BOUNDS] = rect

        val backgroundView = view.findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground)
        val backgroundRect =
            Rect(backgroundView.left, backgroundView.top, backgroundView.right, backgroundView.bottom)
        values[PROP_IMAGE_BOUNDS] = backgroundRect

        // Stops at the first RecyclerView ancestor; its window position is later used to cancel
        // out list movement between the two captures.
        var parent = view.parent
        while (parent != null) {
            if (parent is RecyclerView) break
            parent = parent.parent
        }

        (parent as? RecyclerView)?.getLocationInWindow(tempLocation)
        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // Prefixes the bundle keys, so a start capture stores under keys such as "start" +
        // PROP_BOUNDS and an end capture under "end" + PROP_BOUNDS.
        val keyStart = if (isStart) "start" else "end"

        // Only views whose transition name begins with the header prefix are mirrored into
        // arguments. The Rects are copied because onCreateAnimator later offsets the start Rect
        // held in the map.
        if (getTransitionNameCompat(view)?.startsWith(MyTicketsToEventTicketsTransition.header("")) == true) {
            // Reusing existing arguments keeps their other entries, and the assignment below
            // attaches a newly created bundle.
            val bundle = fragment.arguments ?: Bundle()
            with(bundle) {
                putParcelable(keyStart + PROP_BOUNDS, Rect(rect))
                putParcelable(keyStart + PROP_IMAGE_BOUNDS, Rect(backgroundRect))
                putInt(keyStart + PROP_PARENT_WINDOW_X, tempLocation[0])
                putInt(keyStart + PROP_PARENT_WINDOW_Y, tempLocation[1])
            }
            fragment.arguments = bundle
        }
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        // Returning null means no animator is made for this view, which covers any end view that
        // is not a header.
        if (startValues == null || endValues == null || endView !is EventTicketsHeaderView) return null

        // The image's starting width comes only from the start capture; the end size is taken from
        // the header's own bounds.
        val imageRect = startValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        val startRect = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endRect = endValues[PROP_BOUNDS] as? Rect ?: return null

        val startX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        // Account for the parent list having moved between the start and end captures
        if (endView.parent is RecyclerView) {
            // For example, if the list sat at window y 300 at start and y 100 at end, the start
            // Rect moves down by 200 so both Rects share the end parent's coordinates.
            startRect.offset(startX - endX, startY - endY)
        }

        val eventTicketsBackgroundView = endView.findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground)
        eventTicketsBackgroundView.setHandleOverlayAndSlant(isComingFromSlant)

        // Placing the view at its start bounds right away keeps the first frame from showing the
        // final layout.
        setLeftTopRightBottom(endView, startRect)
        val endImageWidth = endRect.width()
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val progress = animatedFraction
                val left = lerp(progress, startRect.left, endRect.left)
                val top = lerp(progress, startRect.top, endRect.top)
                val right = lerp(progress, startRect.right, endRect.right)
                val bottom = lerp(progress, startRect.bottom, endRect.bottom)
                setLeftTopRightBottom(endView, left, top, right, bottom)

                // The background's right edge grows from the start image's right edge to the
                // header's full end width. Left and top stay at 0, and its height tracks the
                // header's current height.
                val imageRight = lerp(progress, imageRect.right, endImageWidth)

                setLeftTopRightBottom(
                    eventTicketsBackgroundView,
                    0,
                    0,
                    imageRight,
                    bottom - top
                )

                eventTicketsBackgroundView.setProgress(animatedFraction)
            }
        }
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener {
        // If the helper returns no suppression listener, the base listener is used unchanged.
        val base = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        return KotlinTransitionUtils.makeParentLayoutSupressionTransitionListener(endView, base, removeFunction)
            ?: base
    }
}
