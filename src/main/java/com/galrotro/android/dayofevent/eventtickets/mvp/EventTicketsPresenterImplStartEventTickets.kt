/*
 * Delays event-tickets Content by 50 ms until the shared AtomicBoolean records that one delayed
 * Content has been emitted. After that, Content passes through at once, and any other data state
 * is never delayed.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class EventTicketsPresenterImplStartEventTickets(
  private val hasEmittedEventTicketsContent: AtomicBoolean
) : Function<DayOfEventData<EventTicketsResponse>, Observable<out DayOfEventData<EventTicketsResponse>>> {

  override fun apply(data: DayOfEventData<EventTicketsResponse>): Observable<out DayOfEventData<EventTicketsResponse>> {
    return if (data is DayOfEventData.Content && !hasEmittedEventTicketsContent.get()) {
      Observable.timer(50L, TimeUnit.MILLISECONDS)
        .flatMap {
          // The flag is set only when the timer fires, so a second Content arriving within those
          // 50 ms is also delayed.
          hasEmittedEventTicketsContent.set(true)
          Observable.just(data)
        }
    } else {
      Observable.just(data)
    }
  }
}
