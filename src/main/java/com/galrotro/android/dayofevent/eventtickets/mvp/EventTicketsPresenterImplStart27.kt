/*
 * A reducer that returns a copy of the view model with only weatherData replaced by the captured
 * value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplStart27(
  private val weatherData: EventTicketsViewModel.WeatherData
) : ((EventTicketsViewModel) -> EventTicketsViewModel) {

  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel = model.copy(weatherData = weatherData)
}
