/*
 * A reducer that copies the view model, replacing enabled with the flag given at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplStart28(
  private val enabled: Boolean
) : ((EventTicketsViewModel) -> EventTicketsViewModel) {

  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel = model.copy(enabled = enabled)
}
