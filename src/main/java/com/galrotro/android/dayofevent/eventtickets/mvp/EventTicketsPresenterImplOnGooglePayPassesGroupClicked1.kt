package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * tickets is untyped (List<*>) and goes to the group sheet as given.
 */
internal class EventTicketsPresenterImplOnGooglePayPassesGroupClicked1(val tickets: List<*>, val multiEnabled: Boolean) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openGooglePayPassesGroupBottomSheet(tickets, multiEnabled)
    }
}
