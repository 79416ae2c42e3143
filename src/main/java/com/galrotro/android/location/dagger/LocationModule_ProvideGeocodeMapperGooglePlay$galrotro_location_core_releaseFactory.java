/*
 * Supplies a GeocodeMapper from the module using only a Logger, which is resolved from its
 * provider on each get(). Construction runs from get() to provideInstance to the proxy, which
 * calls the module and rejects null.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  /**
   * The sole dependency; unlike the Android mapper's factory, no Context is passed here.
   */
  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    return provideInstance(module, loggerProvider);
  }

  public static GeocodeMapper provideInstance(LocationModule module,
      Provider<Logger> loggerProvider) {
    // The logger is resolved afresh on every call, so its binding decides whether instances are
    // shared.
    return proxyProvideGeocodeMapperGooglePlay$sdk_ui_component_release(module, loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory(module, loggerProvider);
  }

  public static GeocodeMapper proxyProvideGeocodeMapperGooglePlay$sdk_ui_component_release(
      LocationModule instance, Logger logger) {
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGeocodeMapperGooglePlay$sdk_ui_component_release(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
