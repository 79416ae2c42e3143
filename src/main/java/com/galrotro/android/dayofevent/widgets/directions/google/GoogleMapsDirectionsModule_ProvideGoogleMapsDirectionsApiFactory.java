/*
 * Supplies a GoogleMapsDirectionsApi by passing a GoogleMapsDirectionsService from serviceProvider
 * to the module's provideGoogleMapsDirectionsApi. This is the last link of a chain that runs
 * Context to OkHttpClient to Retrofit to service to this API, one factory per link. get resolves
 * the service on each call through provideInstance, and proxyProvideGoogleMapsDirectionsApi turns
 * a null from the module into a NullPointerException.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory implements Factory<GoogleMapsDirectionsApi> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<GoogleMapsDirectionsService> serviceProvider;

  public GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GoogleMapsDirectionsApi get() {
    return provideInstance(module, serviceProvider);
  }

  public static GoogleMapsDirectionsApi provideInstance(GoogleMapsDirectionsModule module,
      Provider<GoogleMapsDirectionsService> serviceProvider) {
    return proxyProvideGoogleMapsDirectionsApi(module, serviceProvider.get());
  }

  /**
   * create and the constructor do the same thing; the static form lets callers build the factory
   * without naming its constructor.
   */
  public static GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory create(
      GoogleMapsDirectionsModule module, Provider<GoogleMapsDirectionsService> serviceProvider) {
    return new GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory(module, serviceProvider);
  }

  public static GoogleMapsDirectionsApi proxyProvideGoogleMapsDirectionsApi(
      GoogleMapsDirectionsModule instance, GoogleMapsDirectionsService service) {
    return Preconditions.checkNotNull(instance.provideGoogleMapsDirectionsApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
