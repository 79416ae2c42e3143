/*
 * Wires geocoding and country lookup into Dagger, and gets LocationController through the included
 * module. Two named GeocodeMapper bindings, one built from the application Context and Logger and
 * one from the Logger alone, are combined into the unnamed GeocodeMapper that the rest of the
 * graph receives. BaseCountryDeterminerImpl then gets that combined mapper along with the location
 * and auth controllers.
 */
package com.galrotro.android.location.dagger

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperAndroid
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Including LocationControllerModule means a component that lists this module also gets the
 * LocationController binding that provideBaseCountryDeterminer needs.
 */
@Module(
    includes = [
        LocationControllerModule::class
    ]
)
class LocationModule {

    @Provides
    internal fun providerFusedLocationProviderApiWrapper(application: Context): FusedLocationProviderApiWrapper {
        return FusedLocationProviderApiWrapperImpl(application)
    }

    /**
     * The unnamed binding depends on both named ones; without the qualifiers Dagger would resolve
     * it to itself and report a cycle.
     */
    @Provides
    internal fun provideGeocodeMapper(
        @Named("android") geocodeMapperAndroid: GeocodeMapper,
        @Named("googlePlay") geocodeMapperGooglePlay: GeocodeMapper
    ): GeocodeMapper {
        // The mappers are passed to GeocodeMapperGalroTro in this order: the Android one first,
        // then the Google Play one.
        return GeocodeMapperGalroTro(geocodeMapperAndroid, geocodeMapperGooglePlay)
    }

    @Provides
    @Named("android")
    internal fun provideGeocodeMapperAndroid(
        application: Context,
        logger: Logger
    ): GeocodeMapper {
        return GeocodeMapperAndroid(
            application,
            logger
        )
    }

    @Provides
    @Named("googlePlay")
    internal fun provideGeocodeMapperGooglePlay(
        logger: Logger
    ): GeocodeMapper {
        return GeocodeMapperGooglePlay(
            logger
        )
    }

    /**
     * The geocodeMapper passed here is the combined unnamed binding, not either of the named
     * mappers.
     */
    @Provides
    internal fun provideBaseCountryDeterminer(
        locationController: LocationController,
        authController: AuthController,
        geocodeMapper: GeocodeMapper
    ): CountryDeterminer {
        return BaseCountryDeterminerImpl(locationController, authController, geocodeMapper)
    }
}
