/*
 * Serves as an RxJava filter test that passes only view models whose ticket data is not null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

import io.reactivex.functions.Predicate

internal object EventTicketsDataPredicate : Predicate<EventTicketsViewModel> {
    override fun test(it: EventTicketsViewModel): Boolean = it.eventTicketsData != null
}
