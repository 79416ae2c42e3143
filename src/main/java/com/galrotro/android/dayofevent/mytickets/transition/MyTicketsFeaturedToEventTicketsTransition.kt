/*
 * Sets up the fragment transitions for going from a featured ticket card to the event tickets
 * screen and back again. A single entry point reads the tapped card's event data and child views.
 * It then builds four sets: shared-element enter and return sets for the new fragment, content
 * enter and return sets for the new fragment, and exit and reenter sets for the old fragment.
 * After that it postpones both fragments' enter transitions. The card's transition name ties the
 * shared-element corner-radius change to the card, and a header color taken from the event data
 * drives the slant animations on the ticket list.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.annotation.TargetApi
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeImageTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.transitionNameCompat
import com.galrotro.java.util.toColorIntOrNull

/**
 * Only tells lint that the code is meant for API 21 and up; it adds no runtime version check.
 */
@TargetApi(21)
object MyTicketsFeaturedToEventTicketsTransition {

    /**
     * Mutates both fragments in place and returns nothing. The card view must contain the two
     * large-card child views looked up below, and the new fragment must implement
     * TransitionListener.
     */
    fun applyTo(
        view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView,
        oldFragment: Fragment,
        newFragment: Fragment
    ) {
        // This is an unchecked cast, so a new fragment that is not a TransitionListener throws
        // ClassCastException before any transition is set.
        val newFragmentTransitionListener = newFragment as TransitionListener

        // This id picks the header target name used by the background enter animation below.
        val eventId = view.data.data.eventId
        // These two groups are captured now because the reenter set later excludes them and each
        // of their children by transition name.
        val largeCardBackgroundView = view.findViewById<ViewGroup>(R.id.largeCardBackgroundView)
        val largeCardTextView = view.findViewById<ViewGroup>(R.id.largeCardTextView)

        // The event's own header color is used only for the TWO_LOGO layout. For any other layout,
        // for missing display info, or for a color string that toColorIntOrNull cannot parse, the
        // color falls back to the sg_black resource.
        val headerColor = view.data.data.displayInfo
            ?.takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
            ?.colors
            ?.headerBackground
            ?.toColorIntOrNull()
            ?: view.context.getColorCompat(R.color.sg_black)

        // A negative duration on a TransitionSet is not pushed down to its children. Each child
        // therefore keeps its own duration, such as the 100 ms radius change, or its default.
        val newFragmentDuration = -1L

        // Shared-element enter runs four animations together: the bounds change, the image
        // transform, the header background reveal, and the card corner radius.
        val newFragmentEnter = TransitionSet()
            .addTransition(
                EventTicketsChangeBounds(newFragment)
            )
            .addTransition(ChangeImageTransform())
            .addTransition(
                EventTicketsBackgroundViewEnter(newFragment, false)
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId))
            )
            .also {
                // The corners go from 8 dp to square as the card grows into the new screen. The
                // 100 ms duration survives because the set's duration is -1.
                val start = 8f.dpToPx(view.context)
                val end = 0f.dpToPx(view.context)
                it.addTransition(
                    CardRadiusChange(start, end)
                        .forSupport()
                        .addTarget(view.transitionName)
                        .setDuration(100)
                )
            }
            .setDuration(newFragmentDuration)
            .setInterpolator(FastOutSlowInInterpolator())


        // The return set reverses the corner radius from 0 back to 8 dp. It has no explicit
        // duration, and its bounds change is built without the fragment.
        val newFragmentReturn = TransitionSet()
            .addTransition(EventTicketsChangeBounds())
            .also {
                val start = 0f.dpToPx(view.context)
                val end = 8f.dpToPx(view.context)
                it.addTransition(
                    CardRadiusChange(start, end)
                        .forSupport()
                        .addTarget(view.transitionName)
                )
            }
            .addTransition(ChangeImageTransform())
            .setDuration(newFragmentDuration)
            .setInterpolator(AccelerateDecelerateInterpolator())

        // Both sets apply only to views whose transition names match between the two fragments,
        // such as the card's own name.
        newFragment.sharedElementEnterTransition = newFragmentEnter
        newFragment.sharedElementReturnTransition = newFragmentReturn

        // Every view except the ticket recycler slides and fades in. The recycler is handled only
        // by the slant enter, which is tinted with the header color, so no view gets both
        // animations.
        newFragment.enterTransition = TransitionSet()
            .addTransition(
                SlideAndFade(
                    translateYBefore = 1f,
                    translateYAfter = 0f,
                    fadeBefore = 0f,
                    fadeAfter = 1f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                )
                    .forSupport()
                    .excludeTarget("recyclerEventTickets", true)

            )
            .addTransition(
                EventTicketsFeaturedSlantEnter(newFragment, headerColor)
                    .forSupport()
                    .addTarget("recyclerEventTickets")
            )
            .setDuration(newFragmentDuration)
            .setInterpolator(FastOutSlowInInterpolator())
            .addListener(object : Transition.TransitionListener {
                // End and pause both report an end to the fragment, and start and resume both
                // report a start. Cancel reports nothing, so after a cancel the fragment is not
                // told the transition stopped.
                override fun onTransitionEnd(transition: Transition) {
                    newFragmentTransitionListener.onTransitionEnd()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {
                    newFragmentTransitionListener.onTransitionStart()
                }

                override fun onTransitionPause(transition: Transition) {
                    newFragmentTransitionListener.onTransitionEnd()
                }

                override fun onTransitionStart(transition: Transition) {
                    newFragmentTransitionListener.onTransitionStart()
                }
            })

        // On return, the recycler runs the slant exit. Every other view slides out, except the map
        // hover view and the recycler.
        newFragment.returnTransition = TransitionSet()
            .addTransition(
                EventTicketsFeaturedSlantReturn(newFragment, headerColor)
                    .forSupport()
                    .addTarget("recyclerEventTickets")
            )
            .addTransition(
                EventTicketsSlideReturn()
                    .forSupport()
                    .also {
                        // The recycler is excluded here so that it is not animated by both return
                        // transitions at once.
                        it.excludeTargets(arrayOf(EventTicketsSlideReturn.mapHoverViewName, "recyclerEventTickets"))
                    }
            )
            .setDuration(newFragmentDuration)
            .setInterpolator(AccelerateDecelerateInterpolator())

        // The old screen fades everything except the tapped card and the app bar. The card fades
        // while shrinking from 0 to 0.01 after a 75 ms delay. The app bar slides by -0.25 while
        // fading, and the bottom navigation slides by 0.25. The reenter set below starts from
        // these same end values.
        oldFragment.exitTransition = TransitionSet()
            .addTransition(
                Fade()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .excludeTarget(view.transitionName, true)
                    .excludeTarget(AppBarLayout::class.java, true)
            )
            .addTransition(
                SlideAndFade(
                    fadeBefore = 1f,
                    fadeAfter = 0f,
                    shrinkBefore = 0f,
                    shrinkAfter = 0.01f
                )
                    .forSupport()
                    .addTarget(view)
                    .setStartDelay(75)
            )
            .addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = -0.25f,
                    fadeBefore = 1f,
                    fadeAfter = 0f
                )
                    .forSupport()
                    .addTarget(AppBarLayout::class.java)
                    .setInterpolator(FastOutSlowInInterpolator())
            )
            .addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = 0.25f
                )
                    .forSupport()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .addTarget("viewBottomNavigation")
            )
            .setDuration(newFragmentDuration)

        // Reenter mirrors the exit. Other cards fade back in, the tapped card un-shrinks from 0.01
        // while staying fully opaque, the app bar returns from -0.25, and the bottom navigation
        // returns from 0.25 without a ghost overlay.
        oldFragment.reenterTransition = TransitionSet()
            .addTransition(
                object : SlideAndFade(
                    fadeBefore = 0f,
                    fadeAfter = 1f
                ) {
                    override fun shouldRun(checkView: View): Boolean {
                        // Only run on MyTicketsBuzzfeedViews other than the one receiving the reenter.
                        return checkView is MyTicketsBuzzfeedView<*> && checkView.transitionNameCompat != view.transitionNameCompat
                    }
                }
                    .forSupport()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .excludeTarget(R.id.layoutCoordinator, true)
                    .also { excludeTransition ->
                        // Exclude the receiving text/background
                        excludeTransition.excludeTarget(largeCardBackgroundView.transitionName, true)
                        // Exclusion is by transition name, so any view elsewhere with the same
                        // name is skipped as well.
                        excludeTransition.excludeTarget(largeCardTextView.transitionName, true)
                        excludeTransition.excludeTarget(view.transitionName, true)
                        excludeTransition.excludeTarget(AppBarLayout::class.java, true)

                        // Exclude all the children
                        (0 until largeCardBackgroundView.childCount).map { largeCardBackgroundView.getChildAt(it) }.forEach {
                            // Each child of the background and text groups is excluded by name, so
                            // the card's contents are not faded on their way back in.
                            excludeTransition.excludeTarget(it.transitionName, true)
                        }

                        (0 until largeCardTextView.childCount).map { largeCardTextView.getChildAt(it) }.forEach {
                            excludeTransition.excludeTarget(it.transitionName, true)
                        }
                    }
            )
            .addTransition(
                SlideAndFade(
                    shrinkBefore = 0.01f,
                    shrinkAfter = 0f,
                    fadeBefore = 1f,
                    fadeAfter = 1f
                )
                    .forSupport()
                    .addTarget(view.transitionName)
            )
            .addTransition(
                SlideAndFade(
                    translateYBefore = -0.25f,
                    translateYAfter = 0f
                )
                    .forSupport()
                    .addTarget(AppBarLayout::class.java)
                    .setInterpolator(FastOutSlowInInterpolator())
            )
            .addTransition(
                SlideAndFade(
                    translateYBefore = 0.25f,
                    translateYAfter = 0f,
                    overlayMode = GhostViewOverlay.OverlayMode.NONE
                )
                    .forSupport()
                    .addTarget("viewBottomNavigation")
                    .setInterpolator(FastOutSlowInInterpolator())
            )
            .setDuration(newFragmentDuration)


        // Neither fragment runs its enter transition until startPostponedEnterTransition is called
        // on it. Without that call, the screens stay waiting.
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
