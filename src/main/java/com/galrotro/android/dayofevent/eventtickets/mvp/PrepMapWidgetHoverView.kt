/*
 * Reads a widgets response and, when it holds a valid directions widget, prepares the view's map
 * widget hover view with it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal object PrepMapWidgetHoverView : Function2<EventTicketsView, DayOfEventData<WidgetsResponse>, Unit> {
    override fun invoke(view: EventTicketsView, response: DayOfEventData<WidgetsResponse>) {
        // A null payload counts as no widgets, and only the first directions widget is checked, so
        // a later valid one is never used.
        val directions = response()?.widgets
            .orEmpty()
            .filterIsInstance<WidgetsResponse.Widget.Directions>()
            .firstOrNull()
            ?.takeIf { it.validate() }

        // Without valid directions, the view is not touched.
        if (directions != null) {
            view.prepMapWidgetHoverView(directions)
        }
    }

}
