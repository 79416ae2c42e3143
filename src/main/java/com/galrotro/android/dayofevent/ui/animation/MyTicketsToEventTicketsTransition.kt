/*
 * Builds shared-element transition names for the animation from my tickets to event tickets. Each
 * name joins the object's simple class name, a part label and the event id. Matching views on the
 * two screens therefore get equal names only when they show the same event.
 */
package com.galrotro.android.dayofevent.ui.animation

import android.view.View
import androidx.annotation.IdRes

object MyTicketsToEventTicketsTransition {

    /**
     * Example: eventId "42" with name "header" gives "MyTicketsToEventTicketsTransitionheader42".
     * Because the id comes last, an empty id yields the prefix shared by that part's names for
     * every event.
     */
    fun transitionName(
        eventId: String,
        name: String
    ) = MyTicketsToEventTicketsTransition::class.java.simpleName + name + eventId

    fun header(eventId: String) = transitionName(
        eventId,
        "header"
    )

    fun imageBackgroundView(eventId: String) = transitionName(
        eventId,
        "imageBackgroundView"
    )

    fun imageLogoPrimary(eventId: String) = transitionName(
        eventId,
        "imageLogoPrimary"
    )

    fun imageLogoSecondary(eventId: String) = transitionName(
        eventId,
        "imageLogoSecondary"
    )

    fun backgroundView(eventId: String) = transitionName(
        eventId,
        "backgroundView"
    )

    /**
     * Reads view.id. A view without an id has View.NO_ID (-1), so every such view maps to the same
     * name.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun backgroundChildView(
        eventId: String,
        view: View
    ) = backgroundChildView(
        eventId,
        view.id
    )

    fun backgroundChildView(
        eventId: String,
        @IdRes viewId: Int
    ) = transitionName(
        eventId,
        "backgroundChildView" + viewId
    )

    fun titleTextView(eventId: String) = transitionName(
        eventId,
        "titleTextView"
    )

    @Suppress("NOTHING_TO_INLINE")
    inline fun titleTextChildView(
        eventId: String,
        view: View
    ) = titleTextChildView(
        eventId,
        view.id
    )

    fun titleTextChildView(
        eventId: String,
        @IdRes viewId: Int
    ) = transitionName(
        eventId,
        "titleTextChildView" + viewId
    )

    /**
     * Unlike the background and title helpers, this one has no View overload, so callers must pass
     * the id directly.
     */
    fun compactTextView(
        eventId: String,
        @IdRes viewId: Int
    ) = transitionName(
        eventId,
        "compactTextView" + viewId
    )
}
