/*
 * Serves as an RxJava filter test that passes only view models whose widget data is not null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

import io.reactivex.functions.Predicate

internal object WidgetDataPredicate : Predicate<EventTicketsViewModel> {
    override fun test(it: EventTicketsViewModel): Boolean = it.widgetData != null
}
