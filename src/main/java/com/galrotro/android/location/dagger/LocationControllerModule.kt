/*
 * Supplies Dagger's LocationController binding by building a LocationControllerImpl from the
 * fused-location wrapper, scheduler factory, location preferences, geocode mapper and permission
 * checker taken from the graph. The provider has no scope annotation, so Dagger calls it for each
 * injection and each caller gets its own instance.
 */
package com.galrotro.android.location.dagger

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.controller.LocationControllerImpl
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class LocationControllerModule {

    @Provides
    internal fun provideLocationController(
        fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory,
        preferences: PreferencesLocation,
        geocodeMapper: GeocodeMapper,
        checker: PermissionChecker
    ): LocationController {
        // Arguments follow the constructor's positional order; Dagger needs a binding for each of
        // the five, or the component fails to compile.
        return LocationControllerImpl(
            fusedLocationProviderApiWrapper,
            rxSchedulerFactory,
            preferences,
            geocodeMapper,
            checker
        )
    }
}
