/*
 * An RxJava predicate that passes only view models whose isEmpty() is false, so empty models are
 * filtered out.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import io.reactivex.functions.Predicate

internal object EventTicketsPresenterImplStart19 : Predicate<EventTicketsViewModel> {

  override fun test(model: EventTicketsViewModel): Boolean = !model.isEmpty()
}
