/*
 * Supplies a GeocodeMapper that the module builds from a Context and a Logger, each taken from its
 * provider on every get(). The static create and proxy methods mirror the instance path, and the
 * proxy turns a null module result into a NullPointerException.
 */
package com.galrotro.android.location.dagger;

import android.content.Context;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.geocoder.GeocodeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory implements Factory<GeocodeMapper> {
  private final LocationModule module;

  /**
   * Typed as Context; the module method receives whatever this provider yields, under the
   * parameter name application.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<Logger> loggerProvider;

  public LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Context> applicationProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeocodeMapper get() {
    return provideInstance(module, applicationProvider, loggerProvider);
  }

  public static GeocodeMapper provideInstance(LocationModule module,
      Provider<Context> applicationProvider, Provider<Logger> loggerProvider) {
    // The Context is resolved before the Logger, matching the module method's parameter order.
    return proxyProvideGeocodeMapperAndroid$sdk_ui_component_release(module, applicationProvider.get(), loggerProvider.get());
  }

  public static LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Context> applicationProvider,
      Provider<Logger> loggerProvider) {
    return new LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory(module, applicationProvider, loggerProvider);
  }

  public static GeocodeMapper proxyProvideGeocodeMapperAndroid$sdk_ui_component_release(
      LocationModule instance, Context application, Logger logger) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGeocodeMapperAndroid$sdk_ui_component_release(application, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
