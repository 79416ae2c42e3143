/*
 * A consumer that forwards each event-tickets DayOfEventData it receives into the injected
 * BehaviorRelay. The relay keeps the most recent value and replays it to later subscribers.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class EventTicketsPresenterImplStart3(
  private val relay: BehaviorRelay<DayOfEventData<EventTicketsResponse>>
) : ((DayOfEventData<EventTicketsResponse>) -> Unit) {

  override fun invoke(data: DayOfEventData<EventTicketsResponse>) = relay.accept(data)
}
