/*
 * Handles an error from the view by doing nothing with either argument.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object EventTicketsPresenterImplStart16 : Function2<EventTicketsView, Throwable, Unit> {
    override fun invoke(view: EventTicketsView, throwable: Throwable) {} // errors are ignored
}
