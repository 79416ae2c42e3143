/*
 * Selects the location for the presenter from a pair of city location and location source,
 * ignoring the source entirely.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.api.model.CityLocation
import com.galrotro.api.model.LatLonLocation
import com.galrotro.java.util.Tuple2
import rx.functions.Func1

internal object EventTicketsPresenterImplStart10 : Func1<Tuple2<CityLocation?, LocationSource?>, Option<LatLonLocation>> {
    override fun call(tuple: Tuple2<CityLocation?, LocationSource?>): Option<LatLonLocation> {
        // The result is empty when either the city or its location is null.
        return Option.fromNullable(tuple.first?.location)
    }
}
