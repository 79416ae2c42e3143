/*
 * Animates the slanted edge of an event tickets list while the list transitions into a new
 * fragment. onCreateAnimator reads start and end bounds from the new fragment's arguments, builds
 * an EventTicketsSlantPathDrawable and updates it on each frame of a 0-to-1 ValueAnimator. It also
 * stores the drawable in the start values under "overlayDrawable". getListener takes it from
 * there, sets it on the list's SlantItemDecoration for the transition and clears it when the
 * transition ends.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

/**
 * Runs on API 21 and above; headerBackground is passed to the drawable as a color on every frame.
 */
@TargetApi(21)
class EventTicketsFeaturedSlantEnter(
    private val newFragment: Fragment,
    @ColorInt private val headerBackground: Int
) : GeneralizedTransition() {

    companion object {
        /**
         * Prefixing the key with the class's simple name keeps it apart from other transitions'
         * keys in the shared values map.
         */
        private val PROP_PROGRESS = EventTicketsFeaturedSlantEnter::class.java.simpleName + ":progress"
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        // Progress is captured as 1 at the start and 0 at the end; the animator below does not
        // read it.
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        values[PROP_PROGRESS] = 0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        // An animator is built only when the start view is a RecyclerView with a
        // SlantItemDecoration, the fragment has arguments and the layout manager is
        // GridLayoutManagerExactVerticalOffset; otherwise null is returned and nothing animates.
        val listView = startView as? RecyclerView ?: return null
        val decoration = (0 until listView.itemDecorationCount).asSequence()
            .map(listView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null
        val arguments = newFragment.arguments ?: return null
        val layoutManager = listView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        val drawable = EventTicketsSlantPathDrawable()
        // The slant heights are converted from dp once per animator, 20dp for the top and 8dp for
        // the bottom.
        val slantHeightTop = 20f.dpToPx(sceneRoot.context)
        val slantHeightBottom = 8f.dpToPx(sceneRoot.context)
        var startRect: Rect? = null
        var endRect: Rect? = null
        var slantHeightForAnimation: Int? = null

        // save the drawable to animate during the transitions
        startValues?.put("overlayDrawable", drawable)

        // The header at position 0 sets the slant's final alpha: 255 for the PERFORMER_IMAGE
        // layout, otherwise 0. If that item is not laid out, layout is null and the alpha is 0.
        val listItem = layoutManager.findViewByPosition(0)
        val layout = (listItem as? EventTicketsHeaderView)?.data?.displayInfo?.layout
        val slantFinalAlpha = if (layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // The bounds are read on the first frame. The start rect is shifted by the
                // difference between the two parents' window positions, so a start parent at x 0
                // and an end parent at x 40 move it by -40. If no start bounds are stored, this
                // read is repeated on every frame.
                if (startRect == null) {
                    startRect = arguments.getParcelable("start" + EventTicketsChangeBounds.PROP_BOUNDS)
                    endRect = arguments.getParcelable("end" + EventTicketsChangeBounds.PROP_BOUNDS)
                    startRect?.also { rect ->
                        rect.offset(
                            arguments.getInt("start" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_X) -
                                    arguments.getInt("end" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_X),
                            arguments.getInt("start" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y) -
                                    arguments.getInt("end" + EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y)
                        )
                    }
                }
                val viewAndSlantHeightForAnimation = decoration.getViewAndSlantHeightForAnimation(layoutManager)
                // The first slant height the decoration reports is kept for the rest of the
                // animation, so it stays fixed while the list moves.
                if (slantHeightForAnimation == null) {
                    slantHeightForAnimation = viewAndSlantHeightForAnimation?.second
                }
                val ls = startRect
                val le = endRect
                // The drawable keeps its earlier values on frames where the bounds or the slant
                // height are not yet known.
                if (ls != null && le != null && slantHeightForAnimation != null) {
                    drawable.setValues(
                        ls.left, le.left,
                        ls.bottom, le.bottom,
                        ls.right, le.right,
                        slantHeightTop, slantHeightBottom,
                        0f, slantHeightBottom,
                        0f,
                        headerBackground, 255, 255, 0, slantFinalAlpha,
                        slantHeightForAnimation!!,
                        animatedFraction,
                        AnimationUtils.shiftRange(0f, 1f, animatedFraction),
                        AnimationUtils.shiftRange(0f, 1f, animatedFraction),
                        animatedFraction,
                        0f, listView
                    )
                }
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
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        // Without a stored drawable, the base listener is returned unchanged. Removing the
        // drawable from the map means a second call finds nothing.
        val drawable = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable ?: return listener
        startValues?.remove("overlayDrawable")
        val listView = (startView as? RecyclerView) ?: (endView as? RecyclerView) ?: return listener
        val decoration = (0 until listView.itemDecorationCount).asSequence()
            .map(listView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return listener

        // Add the drawable to the recyclerview while the transition plays to animate the slant itself
        decoration.setDrawable(drawable)

        // The base listener is wrapped, and on end removeFunction runs before the drawable is
        // cleared from the decoration.
        return object : GeneralizedTransitionListener(listener) {
            override fun onTransitionEnd() {
                removeFunction()
                // Remove the drawable to restore the recycler behavior
                decoration.setDrawable(null)
            }
        }
    }
}
