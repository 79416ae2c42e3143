/*
 * Builds the map widget's controller and its route interactor by hand. The interactor from
 * provideMapWidgetInteractor is MapWidgetInteractorImpl backed by the Google directions API, and
 * it can be passed into provideMapWidgetController. The controller then receives it along with the
 * location client, network status service and scheduler factory.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class MapWidgetModule {

    fun provideMapWidgetController(
        interactor: MapWidgetInteractor,
        locationClient: MapWidgetLocationClient,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory2: RxSchedulerFactory2
    ): MapWidgetController = MapWidgetController(
        interactor = interactor,
        locationClient = locationClient,
        networkStatusService = networkStatusService,
        rxSchedulerFactory2 = rxSchedulerFactory2
    )

    /**
     * The returned interactor still serves Mapbox requests; the Google API is used only when the
     * source is GOOGLE.
     */
    fun provideMapWidgetInteractor(googleMapsDirectionsApi: GoogleMapsDirectionsApi): MapWidgetInteractor =
        MapWidgetInteractorImpl(
            googleMapsDirectionsApi = googleMapsDirectionsApi
        )
}
