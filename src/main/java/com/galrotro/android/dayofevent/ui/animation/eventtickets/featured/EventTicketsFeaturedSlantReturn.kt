/*
 * Runs a return transition that covers the scene with an animated overlay, either a slant-shaped
 * path or a plain white rectangle, while leaving a list of event tickets. The capture hooks record
 * progress 1 at the start and 0 at the end. onCreateAnimator reads the start and end bounds from
 * the fragment arguments and inspects the RecyclerView's slant decoration and layout manager. It
 * then picks one of three animations and stores the drawable it drives in startValues under
 * "overlayDrawable". getListener reads that same map entry, hosts the drawable in a full-size view
 * on the scene root's overlay, and removes it when the transition ends.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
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
import com.galrotro.android.ui.utilities.setAlpha

/**
 * The fragment supplies the arguments that hold the start and end bounds, and headerBackground is
 * passed unchanged to the slant drawable as a color value.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class EventTicketsFeaturedSlantReturn(
    private val fragment: Fragment,
    val headerBackground: Int
) : GeneralizedTransition() {

    /**
     * The start state records full progress (1f), and onCaptureEnd records 0f under the same
     * class-prefixed key.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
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
        // Each precondition below returns null, so no animator is created and getListener then
        // finds no overlay drawable, unless the start view is a RecyclerView and all lookups
        // succeed.
        val recycler = startView as? RecyclerView ?: return null
        val arguments = fragment.arguments ?: return null
        // Bounds keys are "start" or "end" prefixed to PROP_BOUNDS, and a stored value that is not
        // a Rect also yields null.
        val startBounds = arguments.getParcelable<Parcelable>("start" + EventTicketsChangeBounds.PROP_BOUNDS) as? Rect ?: return null
        val endBounds = arguments.getParcelable<Parcelable>("end" + EventTicketsChangeBounds.PROP_BOUNDS) as? Rect ?: return null
        // Only the first SlantItemDecoration among the recycler's decorations is used, and a list
        // without one gets no animation.
        val slantItem = (0 until recycler.itemDecorationCount).asSequence()
            .map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null
        val layoutManager = recycler.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // This is null when adapter position 0 is not currently laid out, and that decides between
        // the second and third branches below.
        val firstView = layoutManager.findViewByPosition(0)
        val slantRectPair = slantItem.getViewAndSlantHeightForAnimation(layoutManager)
        // A null pair or a null view selects the slantless white-rectangle branch.
        val rectViewBelowStart = slantRectPair?.first

        // Margins are converted from dp so the slant geometry scales with screen density.
        val marginFromEvent = dpToPx(20f, sceneRoot.context)
        val slantlessMargin = dpToPx(8f, sceneRoot.context)
        return if (rectViewBelowStart == null) {
            // No slant to handle, have to generate same effect manually, without the slant
            val fauxOverlayRect = ColorDrawable(Color.WHITE)
            // Stored in startValues so getListener can place this drawable on the scene overlay.
            startValues?.put("overlayDrawable", fauxOverlayRect)

            val width = recycler.width
            val height = recycler.height

            ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.addUpdateListener {
                        // The rectangle slides down by its own height while fading, so with height
                        // 1000 and fraction 0.25 its bounds are 250 to 1250 and its alpha is 0.75,
                        // and at fraction 1 it sits entirely below the recycler.
                        val animatedValue = (height * it.animatedFraction).toInt()
                        fauxOverlayRect.setAlpha(1f - it.animatedFraction)
                        fauxOverlayRect.bounds = Rect(0, animatedValue, width, height + animatedValue)
                        fauxOverlayRect.invalidateSelf()
                    }
                }
        } else if (firstView != null) {
            // This handles when the event (header + slant) is at the top of the list of events.
            // It will behave differently, and more simply.

            val slantRectHeight = rectViewBelowStart.height / 2
            // The path starts 5dp above the bottom of the first item, so it overlaps the header
            // slightly.
            val rectAbovePathStart = firstView.bottom - dpToPx(5, firstView.context)

            // Generates an image of the slant moving from where it would be on a large ticket
            // to where it is on a normal ticket. We only show the parts that will be cutoff
            // and taper.
            val eventHeader = firstView as? EventTicketsHeaderView

            // When populating, we have not start or end displayInfoImage, defaulting to
            // use an image-headed view (and its transition). We only use the *lack* of an image
            // for when we return from an event that did not have an image.
            val eventType = eventHeader?.data?.displayInfo?.layout
            // Only a header whose layout is PERFORMER_IMAGE starts with an opaque overlay (255); a
            // missing header, missing data or any other layout starts at 0.
            val overlayAlphaStart = if (eventType == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0

            // This is the vertical gap between the first item's bottom and the slant view's top;
            // adding half the slant view's height gives the total travel distance passed to the
            // drawable.
            val distanceRemaining = rectViewBelowStart.top - firstView.bottom

            EventTicketsSlantPathDrawable().let { slantDrawable ->
                // Overlay is mostly the same as what exists inside the transition, just
                // without the ability to properly do the scaling into view.
                startValues?.put("overlayDrawable", slantDrawable)

                ValueAnimator.ofFloat(0f, 1f)
                    .also {
                        it.addUpdateListener {
                            // The same fraction feeds several drawable inputs, one through
                            // AnimationUtils.shiftRange(0f, 0.5f, progress) and the others
                            // directly or inverted.
                            val progress = it.animatedFraction
                            val inverseProgress = 1 - progress

                            slantDrawable.setValues(
                                endBounds.left,
                                startBounds.left,
                                rectAbovePathStart,
                                startBounds.bottom,
                                endBounds.right,
                                startBounds.right,

                                marginFromEvent,
                                slantlessMargin,
                                0f,
                                slantlessMargin,
                                0f,

                                headerBackground,

                                255,
                                255,
                                overlayAlphaStart,
                                0,

                                distanceRemaining + slantRectHeight,

                                progress,
                                inverseProgress,
                                AnimationUtils.shiftRange(0f, 0.5f, progress),
                                progress,
                                0f,

                                recycler
                            )
                        }
                    }
            }
        } else {
            // There is a view above the slant. We want the slant to appear instantly
            // and move with the view above.

            val slantRectHeight = rectViewBelowStart.height / 2
            // Here the path starts at the slant view's top rather than at a header, because
            // position 0 is scrolled out of view.
            val rectAbovePathStart = rectViewBelowStart.top
            // The end lies above the scene, so for a scene height of 2000 and a slant view 200
            // high (half is 100 by integer division) the end is -2100.
            val rectAbovePathEnd = -sceneRoot.height - slantRectHeight
            // For a slant view top of 600 in a 2000-high scene this is 2600, and twice that value
            // is passed as the last argument.
            val rectAbovePathEndInitial =
                rectViewBelowStart.top.toFloat() + sceneRoot.height.toFloat()

            EventTicketsSlantPathDrawable().let { slantDrawable ->
                // Overlay is mostly the same as what exists inside the transition, just
                // without the ability to properly do the scaling into view.
                startValues?.put("overlayDrawable", slantDrawable)

                ValueAnimator.ofFloat(0f, 1f)
                    .also {
                        it.addUpdateListener {
                            val progress = it.animatedFraction
                            val inverseProgress = 1 - progress

                            slantDrawable.setValues(
                                endBounds.left,
                                startBounds.left,
                                rectAbovePathStart,
                                rectAbovePathEnd,
                                endBounds.right,
                                startBounds.right,

                                marginFromEvent,
                                0f,
                                0f,
                                0f,
                                0f,

                                headerBackground,

                                255,
                                255,
                                255,
                                255,

                                slantRectHeight,

                                progress,
                                1f,
                                1f,
                                1f,
                                inverseProgress,

                                recycler,

                                rectAbovePathStart.toFloat(),
                                rectAbovePathEndInitial,
                                rectAbovePathEndInitial,
                                rectAbovePathEndInitial * 2
                            )
                        }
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
        // The base listener is always built first, so every return path hands back either it or a
        // wrapper around it.
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        // This is present only if onCreateAnimator reached a branch that stored a drawable into
        // this same startValues map.
        val drawableOverlay = startValues?.get("overlayDrawable") as? Drawable
        if (drawableOverlay != null) {
            // A context is needed to create the host view, so with neither a start nor an end view
            // the base listener is returned and no overlay is shown.
            val viewToUse = startView ?: endView ?: return listener
            val overlayView = View(viewToUse.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = drawableOverlay
            }.also {
                // The view is measured and laid out explicitly to the scene root's size, so the
                // background drawable covers the whole scene.
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
                )
                it.layout(0, 0, sceneRoot.width, sceneRoot.height)
            }
            sceneRoot.overlay.add(overlayView)

            // Drops the overlay once the transition ends
            return object : GeneralizedTransitionListener(listener) {
                override fun onTransitionEnd() {
                    sceneRoot.overlay.remove(overlayView)
                }
            }
        } else {
            return listener
        }
    }

    companion object {
        /**
         * The key is prefixed with the class's simple name so these progress values are kept apart
         * from other transitions' keys.
         */
        private val PROP_PROGRESS = EventTicketsFeaturedSlantReturn::class.java.simpleName + ":progress"
    }
}
