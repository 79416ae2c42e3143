/*
 * Delays widgets Content by 500 ms until the shared AtomicBoolean records one delayed emission,
 * and routes every Content stream through the presenter's handleDirectionsIfNeeded. Data that is
 * not Content goes straight through without touching the flag or the presenter.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class EventTicketsPresenterImplStartWidgets(
  private val presenter: EventTicketsPresenterImpl,
  private val hasEmittedWidgets: AtomicBoolean
) : Function<DayOfEventData<WidgetsResponse>, Observable<DayOfEventData<WidgetsResponse>>> {

  override fun apply(data: DayOfEventData<WidgetsResponse>): Observable<DayOfEventData<WidgetsResponse>> {
    return if (data is DayOfEventData.Content) {
      // Both the delayed and the immediate Content streams go to handleDirectionsIfNeeded, and the
      // Observable it returns is what this function emits.
      presenter.handleDirectionsIfNeeded(
        if (!hasEmittedWidgets.get()) {
          Observable.timer(500L, TimeUnit.MILLISECONDS)
            .flatMap {
              // The flag is set only after the 500 ms timer fires, so any Content arriving before
              // then is delayed as well.
              hasEmittedWidgets.set(true)
              Observable.just<DayOfEventData<WidgetsResponse>>(data)
            }
        } else {
          Observable.just<DayOfEventData<WidgetsResponse>>(data)
        }
      )
    } else {
      Observable.just(data)
    }
  }
}
