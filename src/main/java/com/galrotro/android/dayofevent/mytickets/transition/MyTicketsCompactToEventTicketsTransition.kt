/*
 * Sets up the fragment transitions for moving from a tapped compact ticket card in oldFragment to
 * newFragment and back again. applyTo reads the card view for its event id, header color,
 * elevation and child views. It then fills in newFragment's shared enter, shared return, enter and
 * return transitions, and oldFragment's exit and reenter transitions. Each one is a TransitionSet
 * whose parts target views by transition name, by view instance or by class. Names tied to the
 * card come from MyTicketsToEventTicketsTransition helpers called with the card's eventId. Both
 * fragments' enter transitions are postponed at the end, so neither starts until
 * startPostponedEnterTransition is called on that fragment.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.annotation.TargetApi
import android.view.View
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
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.addTargets
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.java.util.toColorIntOrNull

/**
 * The object holds no state, so each call builds new transition objects and changes only the two
 * fragments it is given.
 */
@TargetApi(21)
object MyTicketsCompactToEventTicketsTransition {
    /**
     * Each call replaces all six transition properties on the two fragments, so a second call for
     * another card overwrites the first card's setup.
     */
    fun applyTo(
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
        oldFragment: Fragment,
        newFragment: Fragment,
    ) {
        // newFragment must implement TransitionListener, because this unchecked cast throws
        // ClassCastException otherwise, before any transition is assigned.
        val listener = newFragment as TransitionListener

        // Every MyTicketsToEventTicketsTransition helper below receives this eventId, so the names
        // they return match only this card's event.
        val eventId = view.data.data.eventId

        // These child views of the tapped card are used as direct targets in the exit and reenter
        // sets, where the card is still in oldFragment's hierarchy.
        val sharedViewImageLogoSecondary = view.findViewById<View>(R.id.imageLogoSecondary)
        val sharedViewBackground = view.findViewById<View>(R.id.viewBackground)
        val sharedViewTextPrimary = view.findViewById<View>(R.id.textTitlePrimary)
        val sharedViewTextSecondary = view.findViewById<View>(R.id.textTitleSecondary)
        val sharedViewTextTertiary = view.findViewById<View>(R.id.textDatetime)

        // The parsed header color is used only for the TWO_LOGO layout; a null displayInfo,
        // another layout, missing colors, or a value toColorIntOrNull turns into null all fall
        // back to sg_black. This color is passed to both compact slant transitions.
        val headerBackgroundColor = view.data.data.displayInfo
            .takeIf { it?.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
            ?.colors
            ?.headerBackground
            ?.toColorIntOrNull()
            ?: view.context.getColorCompat(R.color.sg_black)

        // The enter elevation is twice the card's own: a card at 4px is raised to 8px while it
        // flies in, and the reenter steps below climb to that same 8px before settling at 0.
        val cardElevationReturn = view.cardElevation
        val cardElevationEnter = cardElevationReturn * 2f

        // A negative duration on the sets leaves each child transition's own duration in place.
        run {
            // SharedEnter
            val transition = TransitionSet()

            // ChangeBounds leaves out the image child, the title text children and the title text
            // view, so a bounds change does not stretch or move them. ChangeImageTransform and the
            // SlideAndFade parts animate them instead.
            transition.addTransition(
                EventTicketsChangeBounds(newFragment, false).apply {
                    excludeTargets(
                        arrayOf(
                            MyTicketsToEventTicketsTransition.backgroundChildView(
                                eventId = eventId,
                                viewId = R.id.image,
                            ),
                            MyTicketsToEventTicketsTransition.titleTextChildView(
                                eventId = eventId,
                                viewId = R.id.textDatetime,
                            ),
                            MyTicketsToEventTicketsTransition.titleTextChildView(
                                eventId = eventId,
                                viewId = R.id.textTitlePrimary,
                            ),
                            MyTicketsToEventTicketsTransition.titleTextChildView(
                                eventId = eventId,
                                viewId = R.id.textTitleSecondary,
                            ),
                            MyTicketsToEventTicketsTransition.titleTextChildView(
                                eventId = eventId,
                                viewId = R.id.textInfo,
                            ),
                            MyTicketsToEventTicketsTransition.titleTextView(eventId),
                        ),
                    )
                },
            )

            // ChangeImageTransform animates the matrix of shared ImageViews, such as the excluded
            // image child, so the picture rescales without being stretched.
            transition.addTransition(ChangeImageTransform())

            // The header is not excluded from ChangeBounds here, so it both resizes and gets the
            // background enter effect, which is told about newFragment.
            transition.addTransition(
                EventTicketsBackgroundViewEnter(newFragment)
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId)),
            )

            // The corners go from 8dp to square. At density 2 that is 16px to 0px, and the fixed
            // 100ms keeps the change near the start, while the other parts keep their own
            // durations.
            val before = 8f.dpToPx(view.context)
            val after = 0f.dpToPx(view.context)
            transition.addTransition(
                CardRadiusChange(before, after).forSupport().addTarget(view.transitionName).apply { duration = 100L },
            )

            // The card's elevation rises from its own value to double over the first 80% of the
            // shared enter, so it is lifted for most of the move.
            transition.addTransition(
                SlideAndFade(
                    startFraction = 0f,
                    endFraction = 0.8f,
                    elevationBefore = cardElevationReturn,
                    elevationAfter = cardElevationEnter,
                ).forSupport().addTarget(view.transitionName),
            )

            // setInterpolator on a TransitionSet is passed down to the children already added, so
            // every part above runs with FastOutSlowIn.
            newFragment.sharedElementEnterTransition = transition.setDuration(-1L).setInterpolator(FastOutSlowInInterpolator())
        }

        run {
            // SharedReturn
            val transition = TransitionSet()

            // Unlike the shared enter, the return bounds change also leaves out the header,
            // because EventTicketsBackgroundViewReturn below animates it alone.
            transition.addTransition(
                EventTicketsChangeBounds()
                    .excludeTarget(MyTicketsToEventTicketsTransition.header(eventId), true)
                    .apply {
                        excludeTargets(
                            arrayOf(
                                MyTicketsToEventTicketsTransition.backgroundChildView(
                                    eventId = eventId,
                                    viewId = R.id.image,
                                ),
                                MyTicketsToEventTicketsTransition.titleTextChildView(
                                    eventId = eventId,
                                    viewId = R.id.textDatetime,
                                ),
                                MyTicketsToEventTicketsTransition.titleTextChildView(
                                    eventId = eventId,
                                    viewId = R.id.textTitlePrimary,
                                ),
                                MyTicketsToEventTicketsTransition.titleTextChildView(
                                    eventId = eventId,
                                    viewId = R.id.textTitleSecondary,
                                ),
                                MyTicketsToEventTicketsTransition.titleTextChildView(
                                    eventId = eventId,
                                    viewId = R.id.textInfo,
                                ),
                                MyTicketsToEventTicketsTransition.titleTextView(eventId),
                            ),
                        )
                    },
            )

            transition.addTransition(ChangeImageTransform())

            transition.addTransition(
                EventTicketsBackgroundViewReturn()
                    .forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId)),
            )

            // The return reverses the corner change, from square to 8dp. Without the 100ms cap it
            // runs for the transition's own duration.
            val before = 0f.dpToPx(view.context)
            val after = 8f.dpToPx(view.context)
            transition.addTransition(CardRadiusChange(before, after).forSupport().addTarget(view.transitionName))

            // Accelerate/decelerate replaces the children's interpolators on the way back, in
            // place of FastOutSlowIn.
            newFragment.sharedElementReturnTransition = transition.setDuration(-1L).setInterpolator(AccelerateDecelerateInterpolator())
        }

        run {
            // Enter
            val transition = TransitionSet()

            // Everything else in newFragment slides up one full unit and fades in. The recycler,
            // the title texts and the primary logo are excluded because other parts of this set
            // animate them, and title texts handled by the shared element transitions are kept out
            // as well.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 1f,
                    translateYAfter = 0f,
                    fadeBefore = 0f,
                    fadeAfter = 1f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport().apply {
                    excludeTargets(
                        arrayOf(
                            "recyclerEventTickets",
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textDatetime),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitlePrimary),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitleSecondary),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textInfo),
                            MyTicketsToEventTicketsTransition.titleTextView(eventId),
                            MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId),
                        ),
                    )
                },
            )

            // The primary logo starts only at 80% of the way through, moves a quarter as far, and
            // grows from an 0.8 shrink, so it settles in after the rest of the screen.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0.25f,
                    translateYAfter = 0f,
                    startFraction = 0.8f,
                    fadeBefore = 0f,
                    fadeAfter = 1.0f,
                    shrinkBefore = 0.8f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport().addTarget(MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId)),
            )

            // Compact slant
            transition.addTransition(
                EventTicketsCompactSlantEnter(newFragment, headerBackgroundColor)
                    .forSupport().addTarget("recyclerEventTickets"),
            )

            // The listener passes start and resume to onTransitionStart and end and pause to
            // onTransitionEnd, so newFragment knows when its enter animation is running. A cancel
            // passes nothing on.
            newFragment.enterTransition = transition
                .addListener(
                    object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            listener.onTransitionEnd()
                        }

                        override fun onTransitionCancel(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {
                            listener.onTransitionStart()
                        }

                        // A pause is reported as an end, and a later resume reports a new start,
                        // so start and end calls keep alternating in pairs.
                        override fun onTransitionPause(transition: Transition) {
                            listener.onTransitionEnd()
                        }

                        override fun onTransitionStart(transition: Transition) {
                            listener.onTransitionStart()
                        }
                    },
                )
                .setDuration(-1L)
                .setInterpolator(FastOutSlowInInterpolator())
        }

        // The return set reverses the enter. The slant effect on the recycler reuses the same
        // header color so the shape matches.
        run {
            // Return
            val transition = TransitionSet()

            // Compact slant
            transition.addTransition(
                EventTicketsCompactSlantReturn(newFragment, headerBackgroundColor)
                    .forSupport().addTarget("recyclerEventTickets"),
            )

            // The four title text children slide down one unit, fade out and shrink to 0.3. This
            // part uses the FRAMEWORK_VISIBILITY overlay mode where the other parts here use
            // GHOST.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = 1f,
                    fadeBefore = 1f,
                    fadeAfter = 0f,
                    shrinkBefore = 0f,
                    shrinkAfter = 0.3f,
                    overlayMode = GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY,
                ).forSupport().apply {
                    addTargets(
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textDatetime),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitlePrimary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitleSecondary),
                        MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textInfo),
                    )
                },
            )

            // The general slide-out leaves out the title texts and the recycler, which the parts
            // above animate, and also the secondary logo, the image background, the header and the
            // map hover view, so they are not moved by this slide.
            transition.addTransition(
                EventTicketsSlideReturn().forSupport().apply {
                    excludeTargets(
                        arrayOf(
                            EventTicketsSlideReturn.mapHoverViewName,
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textDatetime),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitlePrimary),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textTitleSecondary),
                            MyTicketsToEventTicketsTransition.titleTextChildView(eventId, R.id.textInfo),
                            "recyclerEventTickets",
                            MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId),
                            MyTicketsToEventTicketsTransition.imageBackgroundView(eventId),
                            MyTicketsToEventTicketsTransition.header(eventId),
                        ),
                    )
                },
            )

            // The shared return and the return both use accelerate/decelerate, so both halves of
            // the closing animation move with the same timing.
            newFragment.returnTransition = transition
                .setDuration(-1L)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }

        // The exit runs on oldFragment while the tapped card is still in it, so it can target the
        // card's child views directly.
        run {
            // Exit
            val transition = TransitionSet()

            // Fade clears the rest of oldFragment. The card background, the app bar class, the
            // three texts and the secondary logo are excluded because the SlideAndFade parts below
            // give each its own motion.
            transition.addTransition(
                Fade()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .excludeTarget(sharedViewBackground, true)
                    .excludeTarget(AppBarLayout::class.java, true)
                    .excludeTarget(sharedViewTextPrimary, true)
                    .excludeTarget(sharedViewTextSecondary, true)
                    .excludeTarget(sharedViewTextTertiary, true)
                    .excludeTarget(sharedViewImageLogoSecondary, true),
            )

            // Background and secondary logo only fade out. The 0.0001 shrink at both ends keeps
            // their size in place, and the 16ms delay starts them just after the other parts.
            transition.addTransition(
                SlideAndFade(
                    fadeBefore = 1.0f,
                    fadeAfter = 0.0f,
                    shrinkBefore = 0.0001f,
                    shrinkAfter = 0.0001f,
                ).forSupport()
                    .addTarget(sharedViewBackground)
                    .addTarget(sharedViewImageLogoSecondary)
                    .apply { startDelay = 1 * 16L },
            )

            // The card gets the negative of its elevation at both ends from 0.0001 to the end, so
            // this value holds throughout the exit.
            transition.addTransition(
                SlideAndFade(
                    startFraction = 0.0001f,
                    endFraction = 1.0f,
                    elevationBefore = -cardElevationReturn,
                    elevationAfter = -cardElevationReturn,
                ).forSupport()
                    .addTarget(view),
            )

            // The card texts rise half a unit while fading out and shrinking to 0.15. With
            // shouldReverseTranslate set to false, this slide direction is kept as given.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = -0.5f,
                    fadeBefore = 1.0f,
                    fadeAfter = 0f,
                    shrinkBefore = 0f,
                    shrinkAfter = 0.15f,
                    shouldReverseTranslate = false,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport()
                    .addTarget(sharedViewTextPrimary)
                    .addTarget(sharedViewTextSecondary)
                    .addTarget(sharedViewTextTertiary),
            )

            // The app bar slides up a quarter and the bottom navigation below slides down a
            // quarter, which is the mirror of the reenter parts that bring them back.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = -0.25f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport()
                    .addTarget(AppBarLayout::class.java),
            )

            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0f,
                    translateYAfter = 0.25f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport()
                    .addTarget("viewBottomNavigation"),
            )

            // No interpolator is set on the exit set, so the Fade keeps its FastOutSlowIn and each
            // SlideAndFade keeps its own.
            oldFragment.exitTransition = transition.setDuration(-1L)
        }

        run {
            // Reenter
            val transition = TransitionSet()

            // Everything in oldFragment except the app bar and the tapped card fades in from a 0.5
            // shrink. The interpolator is set on this child alone, because the reenter set sets
            // none.
            transition.addTransition(
                object : SlideAndFade(
                    fadeBefore = 0f,
                    fadeAfter = 1f,
                    shrinkBefore = 0.5f,
                ) {
                    // The tapped card itself is animated by the shared element transitions
                    override fun shouldRun(checkView: View): Boolean =
                        checkView.getTransitionNameCompat() != view.getTransitionNameCompat()
                }.forSupport().apply {
                    setInterpolator(FastOutSlowInInterpolator())
                    excludeTarget(AppBarLayout::class.java, true)
                    excludeTargets(
                        arrayOf(
                            view.transitionName,
                        ),
                    )
                },
            )

            // The background and the secondary logo stay fully visible and unshrunk, and only in
            // the last 1% does their elevation settle to 0, so they stay in place under the
            // incoming card.
            transition.addTransition(
                SlideAndFade(
                    startFraction = 0.99f,
                    endFraction = 1f,
                    fadeBefore = 1f,
                    fadeAfter = 1f,
                    shrinkBefore = 0f,
                    shrinkAfter = 0f,
                    elevationAfter = 0f,
                ).forSupport()
                    .addTarget(sharedViewBackground)
                    .addTarget(sharedViewImageLogoSecondary),
            )

            // The next two parts split the card's elevation over the reenter. For a 4px card it
            // goes 0 to 8px over the first 20%, then 8px back to 0 over the last 80%.
            transition.addTransition(
                SlideAndFade(
                    startFraction = 0f,
                    endFraction = 0.2f,
                    fadeBefore = 1f,
                    fadeAfter = 1f,
                    shrinkBefore = 0f,
                    shrinkAfter = 0f,
                    elevationBefore = 0f,
                    elevationAfter = cardElevationEnter,
                ).forSupport().addTarget(view.transitionName),
            )

            transition.addTransition(
                SlideAndFade(
                    startFraction = 0.2f,
                    endFraction = 1f,
                    elevationBefore = cardElevationEnter,
                    elevationAfter = 0f,
                ).forSupport().addTarget(view.transitionName),
            )

            // The title texts appear only in the last 1%, fading in from 0 and going from a 0.25
            // shrink to none; they are matched by transition name.
            transition.addTransition(
                SlideAndFade(
                    startFraction = 0.99f,
                    endFraction = 1f,
                    fadeBefore = 0f,
                    fadeAfter = 1f,
                    shrinkBefore = 0.25f,
                    shrinkAfter = 0f,
                    elevationAfter = 0f,
                    shouldReverseTranslate = false,
                ).forSupport()
                    .addTarget(sharedViewTextPrimary.transitionName)
                    .addTarget(sharedViewTextSecondary.transitionName)
                    .addTarget(sharedViewTextTertiary.transitionName),
            )

            // The app bar comes back down from a quarter unit above, undoing the exit's upward
            // slide with its own FastOutSlowIn.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = -0.25f,
                    translateYAfter = 0f,
                ).forSupport()
                    .addTarget(AppBarLayout::class.java)
                    .setInterpolator(FastOutSlowInInterpolator()),
            )

            // The bottom navigation rises from a quarter unit below with the GHOST overlay, the
            // same mode it used in the exit.
            transition.addTransition(
                SlideAndFade(
                    translateYBefore = 0.25f,
                    translateYAfter = 0f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                ).forSupport()
                    .addTarget("viewBottomNavigation")
                    .setInterpolator(FastOutSlowInInterpolator()),
            )

            // Only the duration is set on the set here, so the interpolators given to single
            // children above stay in place.
            oldFragment.reenterTransition = transition
                .setDuration(-1L)
        }

        // Postponing here means neither fragment starts its enter transition until
        // startPostponedEnterTransition is called on it, so shared views can be laid out before
        // the move begins.
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
