/*
 * Reducer that returns a copy of the view model with its map data replaced by the captured value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplStart131(val mapData: EventTicketsViewModel.MapData) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(mapData = mapData)
    }
}
