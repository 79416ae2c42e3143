/*
 * A reducer that copies the view model with isConnected set to the connectivity flag captured at
 * construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplStart9(
  private val connected: Boolean
) : ((EventTicketsViewModel) -> EventTicketsViewModel) {

  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel = model.copy(isConnected = connected)
}
