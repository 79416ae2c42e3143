/*
 * Builds a LocationController for injection by taking one value from each of five providers and
 * handing them, with the module, to the module's location-controller method. Control runs from
 * get() to provideInstance to the proxy method, which calls the module and rejects a null result.
 * The static create and proxy methods let callers build the factory or call the module directly
 * without holding an instance. Calls share nothing except the final fields set in the constructor.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.controller.PreferencesLocation;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory implements Factory<LocationController> {
  /**
   * The module whose method produces the controller; every get() delegates to this same module
   * object.
   */
  private final LocationControllerModule module;

  private final Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PreferencesLocation> preferencesProvider;

  private final Provider<GeocodeMapper> geocodeMapperProvider;

  private final Provider<PermissionChecker> checkerProvider;

  /**
   * Only stores the module and the providers, so no dependency is resolved until get() runs.
   */
  public LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<GeocodeMapper> geocodeMapperProvider, Provider<PermissionChecker> checkerProvider) {
    this.module = module;
    this.fusedLocationProviderApiWrapperProvider = fusedLocationProviderApiWrapperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public LocationController get() {
    // Each call resolves the providers again and calls the module again; whether the caller gets a
    // new controller depends on the module and the provider bindings, not on this factory.
    return provideInstance(module, fusedLocationProviderApiWrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, geocodeMapperProvider, checkerProvider);
  }

  public static LocationController provideInstance(LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<GeocodeMapper> geocodeMapperProvider, Provider<PermissionChecker> checkerProvider) {
    // Providers are read left to right, in the order the module method takes its parameters; if
    // any provider throws, the module method is never reached.
    return proxyProvideLocationController$sdk_ui_component_release(module, fusedLocationProviderApiWrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), geocodeMapperProvider.get(), checkerProvider.get());
  }

  public static LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory create(
      LocationControllerModule module,
      Provider<FusedLocationProviderApiWrapper> fusedLocationProviderApiWrapperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PreferencesLocation> preferencesProvider,
      Provider<GeocodeMapper> geocodeMapperProvider, Provider<PermissionChecker> checkerProvider) {
    return new LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory(module, fusedLocationProviderApiWrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, geocodeMapperProvider, checkerProvider);
  }

  public static LocationController proxyProvideLocationController$sdk_ui_component_release(
      LocationControllerModule instance, FusedLocationProviderApiWrapper fusedApiWrapper,
      RxSchedulerFactory rxSchedulerFactory, PreferencesLocation preferences,
      GeocodeMapper geocodeMapper, PermissionChecker permissionChecker) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideLocationController$sdk_ui_component_release(fusedApiWrapper, rxSchedulerFactory, preferences, geocodeMapper, permissionChecker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
