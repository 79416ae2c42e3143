/*
 * A consumer that pushes each widgets DayOfEventData into the injected BehaviorRelay. The relay
 * holds the latest value and replays it to any subscriber that joins afterwards.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class EventTicketsPresenterImplStart5(
  private val relay: BehaviorRelay<DayOfEventData<WidgetsResponse>>
) : ((DayOfEventData<WidgetsResponse>) -> Unit) {

  override fun invoke(data: DayOfEventData<WidgetsResponse>) = relay.accept(data)
}
