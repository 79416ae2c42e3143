/*
 * Reducer that writes the captured optional location into a copy of the view model.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.api.model.LatLonLocation

internal class EventTicketsPresenterImplStart111(val location: Option<LatLonLocation>) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        // An empty option is stored as null.
        return model.copy(location = location.orNull())
    }
}
