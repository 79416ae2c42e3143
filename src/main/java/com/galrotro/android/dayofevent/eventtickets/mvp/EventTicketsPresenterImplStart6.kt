/*
 * A reducer that puts a header, the event-tickets data and the widgets data into the view model in
 * one copy. All three fields therefore change together in a single new model instance, and every
 * other field is kept.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class EventTicketsPresenterImplStart6(
  private val header: EventTicketsHeaderViewModel,
  private val eventData: DayOfEventData<EventTicketsResponse>,
  private val widgetData: DayOfEventData<WidgetsResponse>
) : ((EventTicketsViewModel) -> EventTicketsViewModel) {

  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
    return model.copy(header = header, eventData = eventData, widgetData = widgetData)
  }
}
