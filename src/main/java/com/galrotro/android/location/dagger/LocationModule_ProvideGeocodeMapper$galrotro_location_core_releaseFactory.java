/*
 * Picks a single GeocodeMapper by giving the module two candidates, one from each provider, and
 * returning whatever the module selects. Both candidates are resolved before the module method
 * runs, and a null result is rejected.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  /**
   * Both fields have the same type, so they differ only by the constructor slot the injector
   * fills; swapping those arguments would swap the candidates without any error.
   */
  private final Provider<GeocodeMapper> geocodeMapperAndroidProvider;

  private final Provider<GeocodeMapper> geocodeMapperGooglePlayProvider;

  public LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<GeocodeMapper> geocodeMapperAndroidProvider,
      Provider<GeocodeMapper> geocodeMapperGooglePlayProvider) {
    this.module = module;
    this.geocodeMapperAndroidProvider = geocodeMapperAndroidProvider;
    this.geocodeMapperGooglePlayProvider = geocodeMapperGooglePlayProvider;
  }

  @Override
  public GeocodeMapper get() {
    return provideInstance(module, geocodeMapperAndroidProvider, geocodeMapperGooglePlayProvider);
  }

  public static GeocodeMapper provideInstance(LocationModule module,
      Provider<GeocodeMapper> geocodeMapperAndroidProvider,
      Provider<GeocodeMapper> geocodeMapperGooglePlayProvider) {
    // Both providers are read on every call, even if the module uses only one result, so the
    // unused mapper is still obtained each time.
    return proxyProvideGeocodeMapper$sdk_ui_component_release(module, geocodeMapperAndroidProvider.get(), geocodeMapperGooglePlayProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<GeocodeMapper> geocodeMapperAndroidProvider,
      Provider<GeocodeMapper> geocodeMapperGooglePlayProvider) {
    return new LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory(module, geocodeMapperAndroidProvider, geocodeMapperGooglePlayProvider);
  }

  public static GeocodeMapper proxyProvideGeocodeMapper$sdk_ui_component_release(
      LocationModule instance, GeocodeMapper geocodeMapperAndroid,
      GeocodeMapper geocodeMapperGooglePlay) {
    // A null choice from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGeocodeMapper$sdk_ui_component_release(geocodeMapperAndroid, geocodeMapperGooglePlay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
