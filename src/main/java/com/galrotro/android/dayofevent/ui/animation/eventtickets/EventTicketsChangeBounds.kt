/*
 * ChangeBounds transition that, besides the standard bounds, records the window position of each
 * view's nearest RecyclerView ancestor at both start and end. For header views it can also copy
 * the bounds and that position into a fragment's arguments. createAnimator shifts the start bounds
 * by how far the ancestor moved in the window, then defers to ChangeBounds. Capture has to run for
 * both start and end, because a missing value on either side means no animator.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.annotation.TargetApi
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.getTransitionNameCompat

@TargetApi(21)
class EventTicketsChangeBounds(
    private val fragment: Fragment? = null,
    private val readParentWindowBounds: Boolean = true
) : ChangeBounds() {

    companion object {

        val PROP_BOUNDS = EventTicketsChangeBounds::class.simpleName + ".bounds"
        internal val PROP_PARENT_WINDOW_X =
            EventTicketsChangeBounds::class.simpleName + ".parentWindowX"
        internal val PROP_PARENT_WINDOW_Y =
            EventTicketsChangeBounds::class.simpleName + ".parentWindowY"
    }

    /**
     * Reused location buffer. It is zeroed first, so a view with no RecyclerView ancestor records
     * (0, 0).
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(
        transitionValues: TransitionValues,
        isStart: Boolean
    ) {
        val view: View = transitionValues.view
        val key = (if (isStart) "start" else "end")

        // closest RecyclerView ancestor, if any
        var ancestor: ViewParent? = view.parent
        // Climbs parents until it finds a RecyclerView or runs out; ancestor ends as null when
        // none exists.
        while (ancestor != null && ancestor !is RecyclerView) {
            ancestor = ancestor.parent
        }
        val parent = ancestor as RecyclerView?

        tempLocation.fill(0)
        parent?.getLocationInWindow(tempLocation)

        transitionValues.values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        transitionValues.values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // Non-header views return at the when branch, after their window position is already
        // stored.
        if (readParentWindowBounds) {
            val bounds: Rect
            when {
                // These bounds are the view's layout position within its parent, not window
                // coordinates.
                view.getTransitionNameCompat()?.startsWith(MyTicketsToEventTicketsTransition.header("")) ?: false -> bounds =
                    Rect(view.left, view.top, view.right, view.bottom)
                else -> return // bail early if this isn't a header
            }

            if (fragment != null) {
                // Reusing existing arguments keeps their other keys. New keys get a "start" or
                // "end" prefix, for example "startEventTicketsChangeBounds.bounds".
                val bundle = fragment.arguments ?: Bundle()

                // store the header bounds and parent window location in the fragment arguments
                bundle.putParcelable(key + PROP_BOUNDS, Rect(bounds))
                bundle.putInt(key + PROP_PARENT_WINDOW_X, tempLocation[0])
                bundle.putInt(key + PROP_PARENT_WINDOW_Y, tempLocation[1])

                fragment.arguments = bundle
            }
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)
        captureValues(transitionValues, true)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        captureValues(transitionValues, false)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }

        // "android:changeBounds:bounds" is the key that ChangeBounds itself fills. If any value is
        // missing or has the wrong type, no animator is built.
        val startBounds = startValues.values["android:changeBounds:bounds"] as? Rect ?: return null
        val startWindowX = startValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startWindowY = startValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endWindowX = endValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endWindowY = endValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        val endView = endValues.view

        // Only the direct parent is checked here, while capture used the nearest ancestor.
        // Example: start parent at window y 200, end parent at y 50; a start top of 10 is offset
        // by 150 to 160. offset edits the stored Rect in place, so super.createAnimator reads the
        // shifted bounds.
        if (endView?.parent is RecyclerView) {
            startBounds.offset(startWindowX - endWindowX, startWindowY - endWindowY)
        }

        return super.createAnimator(sceneRoot, startValues, endValues)
    }
}
