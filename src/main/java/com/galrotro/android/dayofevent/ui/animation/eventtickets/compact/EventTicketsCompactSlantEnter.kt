/*
 * Runs a transition that animates the slant overlay on a RecyclerView of event ticket cards.
 * onCreateAnimator finds the list's SlantItemDecoration, builds an EventTicketsSlantPathDrawable
 * and stores it in the start values under "overlayDrawable". getListener takes the drawable back
 * out of that same map and attaches it to the decoration, then detaches it when the transition
 * ends. The drawable only reaches the decoration if onCreateAnimator has stored it before
 * getListener reads the map. On each frame the animator reads start and end bounds from the new
 * fragment's arguments and pushes them, with fixed depths and alphas, into the drawable.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.LAYERED_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.NO_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.PERFORMER_IMAGE
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.TWO_LOGO
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout.UNKNOWN
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantEnter
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

/**
 * Animates the slant drawn by a [SlantItemDecoration] on a recyclerview of event ticket cards.
 */
@TargetApi(21)
class EventTicketsCompactSlantEnter(
  private val newFragment: Fragment,
  private val headerBackground: Int
) : GeneralizedTransition() {

  /**
   * Key for the progress value the capture methods record; the animator below runs its own 0 to 1
   * range and does not read it.
   */
  companion object {
    private val PROP_PROGRESS =
      EventTicketsFeaturedSlantEnter::class.java.simpleName + ":" + "progress"
  }

  /**
   * Records progress 1 for the start state.
   */
  override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
    values[PROP_PROGRESS] = 1f
  }

  /**
   * Records progress 0 for the end state.
   */
  override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
    values[PROP_PROGRESS] = 0f
  }

  @Suppress("NestedBlockDepth")
  override fun onCreateAnimator(
    sceneRoot: ViewGroup,
    startView: View?,
    endView: View?,
    startValues: MutableMap<String, Any>?,
    endValues: MutableMap<String, Any>?
  ): Animator? {
    // Returning null at any of these early checks means no animator, no stored drawable, and so no
    // overlay.
    val startRecyclerView = (startView as? RecyclerView) ?: return null
    // Only the first SlantItemDecoration on the list is used; with none, nothing animates.
    val decoration =
      (0 until startRecyclerView.itemDecorationCount)
        .asSequence()
        .map(startRecyclerView::getItemDecorationAt)
        .filterIsInstance<SlantItemDecoration>()
        .firstOrNull()
        ?: return null
    // The bounds and window positions are read from this bundle on each frame until they are
    // found.
    val arguments = newFragment.arguments ?: return null
    // Must be this layout manager type, since it is passed to the decoration to measure the
    // animation height.
    val gridLayoutManager =
      startRecyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
    // These three are captured by the update listener and filled in on frames, not when the
    // animator is created.
    var startBounds: Rect? = null
    var endBounds: Rect? = null
    var heightForAnimation: Int? = null
    val drawable = EventTicketsSlantPathDrawable()
    // The header slant depth is 20 dp and the body slant depth is 8 dp, both converted to pixels.
    val slantDepthHeader = 20f.dpToPx(sceneRoot.context)
    val slantDepthBody = 8f.dpToPx(sceneRoot.context)
    // Handed over to getListener through the start values map.
    startValues?.set("overlayDrawable", drawable)
    // The layout is null when position 0 is not laid out or is not an EventTicketsHeaderView.
    val displayInfoLayout =
      (gridLayoutManager.findViewByPosition(0) as? EventTicketsHeaderView)?.data?.displayInfo
        ?.layout
    // Only PERFORMER_IMAGE gets a full end alpha of 255; every other layout, including null, gets
    // 0.
    val bottomImageEndAlpha = if (displayInfoLayout == PERFORMER_IMAGE) 255 else 0
    // A null layout gets the same 0.14 as the image layouts.
    val bottomImageStartAlpha = when (displayInfoLayout) {
      null -> 0.14f
      TWO_LOGO, NO_IMAGE, UNKNOWN -> 0f
      LAYERED_IMAGE, PERFORMER_IMAGE -> 0.14f
    }
    // Only NO_IMAGE and UNKNOWN start with an opaque slant background.
    val slantBackgroundStartAlpha = when (displayInfoLayout) {
      null -> 0
      NO_IMAGE, UNKNOWN -> 255
      LAYERED_IMAGE, PERFORMER_IMAGE, TWO_LOGO -> 0
    }
    return ValueAnimator.ofFloat(0f, 1f).also {
      it.addUpdateListener { valueAnimator ->
        if (startBounds == null) {
          // This block runs only while startBounds is null, so the offset below is applied once.
          val startBackgroundBounds =
            arguments.getParcelable<Rect>("start" + EventTicketsBackgroundViewEnter.PROP_BOUNDS)
          val endBackgroundBounds =
            arguments.getParcelable<Rect>("end" + EventTicketsBackgroundViewEnter.PROP_BOUNDS)
          val startImageBounds =
            arguments.getParcelable<Rect>("start" + EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS)
          val endImageBounds =
            arguments.getParcelable<Rect>("end" + EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS)
          if (startBackgroundBounds != null &&
            endBackgroundBounds != null &&
            startImageBounds != null &&
            endImageBounds != null
          ) {
            // Both rects have zero height and lie on the bottom edge. For example, background left
            // 10 and bottom 200 with image right 100 gives Rect(10, 200, 110, 200).
            startBounds = Rect(
              startBackgroundBounds.left,
              startBackgroundBounds.bottom,
              startBackgroundBounds.left + startImageBounds.right,
              startBackgroundBounds.bottom
            )
            // For the compact view, the image starts at the bottom left.
            endBounds = Rect(0, endBackgroundBounds.bottom, endBackgroundBounds.right,
                endBackgroundBounds.bottom)
          }
          // Moves the start line into the end window's coordinates. With start Y 300 and end Y
          // 100, the example rect shifts by 200 to Rect(10, 400, 110, 400).
          startBounds?.offset(
            arguments.getInt("start" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X) -
              arguments.getInt("end" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X),
            arguments.getInt("start" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y) -
              arguments.getInt("end" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)
          )
        }
        // Retried on each frame until the decoration reports a height.
        if (heightForAnimation == null) {
          heightForAnimation = decoration.getViewAndSlantHeightForAnimation(gridLayoutManager)?.second
        }
        val start = startBounds
        val end = endBounds
        // Frames are skipped without drawing until the bounds and the height are all known.
        if (start == null || end == null || heightForAnimation == null) {
          return@addUpdateListener
        }
        // The arguments are positional, so their order must match the drawable's parameter list.
        // The frame's fraction drives the progress arguments.
        drawable.setValues(
          start.left,
          end.left,
          start.bottom,
          end.bottom,
          start.right,
          end.right,
          slantDepthHeader,
          slantDepthBody,
          0f,
          0f,
          0f,
          headerBackground,
          slantBackgroundStartAlpha,
          255,
          0,
          bottomImageEndAlpha,
          heightForAnimation as Int,
          valueAnimator.animatedFraction,
          AnimationUtils.shiftRange(bottomImageStartAlpha, 1f, valueAnimator.animatedFraction),
          AnimationUtils.shiftRange(bottomImageStartAlpha, 1f, valueAnimator.animatedFraction),
          valueAnimator.animatedFraction,
          0f,
          startRecyclerView
        )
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
    // Any early return below keeps the base behaviour.
    val originalListener =
        super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
    // Absent when onCreateAnimator returned early, since it stores the drawable only after all its
    // checks pass.
    val drawable = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable ?:
        return originalListener
    // Removed so the map does not keep the drawable; a later call on the same map falls back to
    // the original listener.
    startValues?.remove("overlayDrawable")
    // Falls back to the end view when the start view is not a RecyclerView.
    val recyclerView =
      (startView as? RecyclerView) ?: (endView as? RecyclerView) ?: return originalListener
    val decoration =
      (0 until recyclerView.itemDecorationCount)
        .asSequence()
        .map(recyclerView::getItemDecorationAt)
        .filterIsInstance<SlantItemDecoration>()
        .firstOrNull()
        ?: return originalListener
    // From here the decoration draws this drawable while the transition runs.
    decoration.setDrawable(drawable)
    return object : GeneralizedTransitionListener(originalListener) {
      // Runs the remove callback, then detaches the drawable so the decoration stops drawing the
      // overlay.
      override fun onTransitionEnd() {
        // super.onTransitionEnd() is intentionally not called here.
        removeFunction()
        decoration.setDrawable(null)
      }
    }
  }
}
