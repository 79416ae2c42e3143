/*
 * Supplies a FusedLocationProviderApiWrapper by resolving a Context and passing it to the module's
 * wrapper method. The LocationController factory takes a provider of this same type, and the proxy
 * here rejects a null module result.
 */
package com.galrotro.android.location.dagger;

import android.content.Context;

import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory implements Factory<FusedLocationProviderApiWrapper> {
  private final LocationModule module;

  /**
   * Not read at construction; the Context is resolved only inside provideInstance.
   */
  private final Provider<Context> applicationProvider;

  public LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory(
      LocationModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderApiWrapper get() {
    return provideInstance(module, applicationProvider);
  }

  public static FusedLocationProviderApiWrapper provideInstance(LocationModule module,
      Provider<Context> applicationProvider) {
    // Each get() resolves the Context and calls the module again, so whether wrappers are shared
    // depends on the module and the bindings.
    return proxyProviderFusedLocationProviderApiWrapper$sdk_ui_component_release(module, applicationProvider.get());
  }

  public static LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory create(
      LocationModule module, Provider<Context> applicationProvider) {
    return new LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory(module, applicationProvider);
  }

  public static FusedLocationProviderApiWrapper proxyProviderFusedLocationProviderApiWrapper$sdk_ui_component_release(
      LocationModule instance, Context application) {
    // Rejects a null return from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providerFusedLocationProviderApiWrapper$sdk_ui_component_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
