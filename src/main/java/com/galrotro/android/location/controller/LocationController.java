package com.galrotro.android.location.controller;

import com.galrotro.api.model.CityLocation;
import com.galrotro.java.util.Tuple2;

import rx.Observable;

/**
 * The location in each update may be null. The paired source says where that update came from.
 */
public interface LocationController {
    /**
     * Observes the latest location.
     *
     * @return Tuple2 whose first is the latest location OR null, and whose second is the LocationSource of it
     */
    Observable<Tuple2<CityLocation, LocationSource>> observeLocationUpdates();
}
