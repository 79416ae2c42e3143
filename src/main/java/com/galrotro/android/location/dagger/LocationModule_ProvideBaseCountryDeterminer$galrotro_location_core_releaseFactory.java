/*
 * Supplies a CountryDeterminer by resolving a location controller, an auth controller and a
 * geocode mapper from their providers and passing them to the module's country-determiner method.
 * get() delegates to provideInstance, which reads the providers and calls the proxy, and the proxy
 * rejects a null result from the module.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory implements Factory<CountryDeterminer> {
  private final LocationModule module;

  /**
   * Read once per get() call; its own binding decides whether the same controller comes back each
   * time.
   */
  private final Provider<LocationController> locationControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  public LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    this.module = module;
    this.locationControllerProvider = locationControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
  }

  @Override
  public CountryDeterminer get() {
    // Goes through the static path, so get() and direct callers share one construction route.
    return provideInstance(module, locationControllerProvider, authControllerProvider, geocodeMapperProvider);
  }

  public static CountryDeterminer provideInstance(LocationModule module,
      Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    // All three providers are read before the module is called, in parameter order.
    return proxyProvideBaseCountryDeterminer$sdk_ui_component_release(module, locationControllerProvider.get(), authControllerProvider.get(), geocodeMapperProvider.get());
  }

  public static LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<LocationController> locationControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GeocodeMapper> geocodeMapperProvider) {
    return new LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory(module, locationControllerProvider, authControllerProvider, geocodeMapperProvider);
  }

  public static CountryDeterminer proxyProvideBaseCountryDeterminer$sdk_ui_component_release(
      LocationModule instance, LocationController locationController,
      AuthController authController, GeocodeMapper geocodeMapper) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideBaseCountryDeterminer$sdk_ui_component_release(locationController, authController, geocodeMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
