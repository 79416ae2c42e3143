/*
 * Builds a return animation for a compact tickets list: a RecyclerView is covered by an overlay
 * drawable that animates while the list leaves. The capture hooks only record a progress of 1 for
 * the start scene and 0 for the end scene. onCreateAnimator reads saved bounds from the fragment
 * arguments and finds the list's slant decoration and its header at position 0. It then picks one
 * of three cases and stores the chosen drawable in startValues under "overlayDrawable".
 * getListener later places that drawable on a full-size view in the scene root's overlay and
 * removes it when the transition ends, so the overlay appears only if onCreateAnimator stored a
 * drawable first.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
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

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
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
 * The header background colour is passed to the slant drawable in both slant cases.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class EventTicketsCompactSlantReturn(
    private val fragment: Fragment,
    @ColorInt val headerBackground: Int
) : GeneralizedTransition() {

    companion object {
        /**
         * The key carries the class's simple name, giving
         * "EventTicketsCompactSlantReturn:progress".
         */
        private val PROP_PROGRESS = "${EventTicketsCompactSlantReturn::class.java.simpleName}:progress"
    }

    override fun onCaptureStart(
        view: View,
        values: MutableMap<String, Any>
    ) {
        // The start scene is captured at full progress and the end scene at zero.
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(
        view: View,
        values: MutableMap<String, Any>
    ) {
        values[PROP_PROGRESS] = 0f
    }

    @SuppressLint("Recycle")
    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        // Only a RecyclerView start view is animated; any other view yields no animator.
        val recyclerView = startView as? RecyclerView ?: return null

        // Each rectangle below is required, and a missing one returns null. They are read under
        // the same "start"/"end" prefixed keys built from EventTicketsBackgroundViewEnter's
        // constants.
        val fragmentArguments = fragment.arguments ?: return null
        val startBounds = fragmentArguments.getParcelable<Parcelable>("start${EventTicketsBackgroundViewEnter.PROP_BOUNDS}") as? Rect ?: return null
        val endBounds = fragmentArguments.getParcelable<Parcelable>("end${EventTicketsBackgroundViewEnter.PROP_BOUNDS}") as? Rect ?: return null
        val startImageBounds = fragmentArguments.getParcelable<Parcelable>("start${EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS}") as? Rect ?: return null
        // Bundle.getInt falls back to 0 for a missing key, so, unlike the bounds, these window
        // offsets never abort the animation.
        val startParentWindowY = fragmentArguments.getInt("start${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")
        val endParentWindowY = fragmentArguments.getInt("end${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")

        // The first SlantItemDecoration on the list is used; a list without one gets no animator.
        val slantDecoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null

        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // This is null when the item at position 0 is not currently laid out.
        val headerView = layoutManager.findViewByPosition(0)

        // A null result leaves both the slant view and the slant height null, which sends control
        // to the first branch.
        val slantInfo = slantDecoration.getViewAndSlantHeightForAnimation(layoutManager)

        val slantView = slantInfo?.first
        val slantHeight = slantInfo?.second

        // The 20dp and 8dp values are converted to pixels for the current screen density.
        val slantSlope = 20f.dpToPx(sceneRoot.context)
        val slantInset = 8f.dpToPx(sceneRoot.context)

        val displayInfoType = (headerView as? EventTicketsHeaderView)?.data?.displayInfo?.layout

        val animator = when {
            // The slant counts as hidden when it sits above the top by more than half its height
            // plus the slope. For example, height 100 and slope 60px give a limit of -50 - 60 =
            // -110, so a top of -120 takes this branch.
            slantView == null || (slantView.top < (-slantView.height / 2) - slantSlope) -> {
                // The view is hidden
                val drawable = ColorDrawable(Color.WHITE)
                // startValues carries the drawable to getListener; when startValues is null, no
                // overlay is shown.
                startValues?.put("overlayDrawable", drawable)

                val width = recyclerView.width
                val height = recyclerView.height

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animator ->
                        val offsetFraction = animator.animatedFraction

                        // For a height of 1000 and a fraction of 0.25, the white cover spans
                        // 250..1250 at alpha 0.75, so it slides down while it fades out.
                        val offsetY = (offsetFraction * height).toInt()

                        drawable.setAlpha(1f - animator.animatedFraction)
                        drawable.setBounds(0, offsetY, width, height + offsetY)

                        // The overlay view does not redraw on its own when its background changes
                        // bounds, so the drawable asks for a redraw on every frame.
                        drawable.invalidateSelf()
                    }
                }
            }
            // This branch is reached only when the slant is visible enough, because the hidden
            // case was already handled above.
            headerView != null && slantHeight != null -> {
                // The header view is positioned on the screen
                val drawable = EventTicketsSlantPathDrawable()
                startValues?.put("overlayDrawable", drawable)

                val startTop = headerView.bottom
                // This maps the saved bottom from the start parent's window coordinates into the
                // end parent's. For example, bottom 300, start Y 100 and end Y 40 give 360.
                val endTop = startBounds.bottom + startParentWindowY - endParentWindowY

                // The image stays opaque only for the PERFORMER_IMAGE layout; every other layout
                // hides it.
                val startImageAlpha = if (displayInfoType == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animator ->
                        drawable.setValues(
                            0,
                            startBounds.left,
                            startTop,
                            endTop,
                            endBounds.right,
                            startImageBounds.right + startBounds.left,
                            slantSlope,
                            slantInset,
                            0f,
                            0f,
                            0f,
                            headerBackground,
                            255,
                            0,
                            startImageAlpha,
                            0,
                            slantHeight,
                            animator.animatedFraction,
                            1f - AnimationUtils.shiftRange(0f, 0.5f, animator.animatedFraction),
                            AnimationUtils.shiftRange(0f, 0.5f, animator.animatedFraction),
                            animator.animatedFraction,
                            0f,
                            recyclerView
                        )
                    }
                }
            }
            else -> {
                // The view is cut in the middle of the slant intersection
                val drawable = EventTicketsSlantPathDrawable()
                startValues?.put("overlayDrawable", drawable)

                // Half of the slant view's height is passed as the intersection distance.
                val slantInterSectionDistance = slantView.height / 2
                val slantDestinationOffset = slantView.top
                // For a root 2000 high and a slant view 100 high, this gives -2050, fully above
                // the screen.
                val bgDestinationOffset = -sceneRoot.height - (slantView.height / 2)

                val startImageAlpha = if (displayInfoType == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0
                val endImageAlpha = if (displayInfoType == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) 255 else 0

                // The root height is passed as a float three times and then doubled in the last
                // argument.
                val backgroundTopEnd = sceneRoot.height.toFloat()

                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { animator ->
                        drawable.setValues(
                            0,
                            0,
                            slantDestinationOffset,
                            bgDestinationOffset,
                            endBounds.right,
                            endBounds.right,
                            slantSlope,
                            0f,
                            0f,
                            0f,
                            0f,
                            headerBackground,
                            255,
                            255,
                            startImageAlpha,
                            endImageAlpha,
                            slantInterSectionDistance,
                            animator.animatedFraction,
                            1f,
                            1f,
                            1f,
                            1f,
                            recyclerView,
                            0f,
                            backgroundTopEnd,
                            backgroundTopEnd,
                            backgroundTopEnd * 2
                        )
                    }
                }
            }
        }

        // Each branch yields a ValueAnimator, so null comes back only from the early returns.
        return animator
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener {
        // The base listener is returned unchanged when there is no stored drawable or no view.
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)

        val drawable = startValues?.get("overlayDrawable") as? Drawable ?: return listener
        // The start view is preferred, and the end view is used only when the start view is null.
        val view = startView ?: endView ?: return listener
        val overlay = View(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            background = drawable

            // The overlay view is measured and laid out here by hand to the scene root's exact
            // size, so the drawable can paint across the whole root.
            measure(
                View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, sceneRoot.width, sceneRoot.height)
        }
        sceneRoot.overlay.add(overlay)
        // Removes the overlay once the transition has finished
        return object : GeneralizedTransitionListener(listener) {
            // The overlay is removed first, and then removeFunction runs.
            override fun onTransitionEnd() {
                sceneRoot.overlay.remove(overlay)
                removeFunction()
            }
        }
    }
}
