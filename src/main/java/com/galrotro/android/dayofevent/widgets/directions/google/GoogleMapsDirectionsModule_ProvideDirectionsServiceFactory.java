/*
 * Supplies a GoogleMapsDirectionsService by handing a Retrofit from retrofitProvider to the
 * module's provideDirectionsService. get calls provideInstance, which fetches the Retrofit per
 * call and forwards it to proxyProvideDirectionsService. A null from the module becomes a
 * NullPointerException. Together with the client and Retrofit factories this forms a chain in
 * which each step consumes the previous step's result.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory implements Factory<GoogleMapsDirectionsService> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleMapsDirectionsService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static GoogleMapsDirectionsService provideInstance(GoogleMapsDirectionsModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideDirectionsService(module, retrofitProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory create(
      GoogleMapsDirectionsModule module, Provider<Retrofit> retrofitProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory(module, retrofitProvider);
  }

  public static GoogleMapsDirectionsService proxyProvideDirectionsService(
      GoogleMapsDirectionsModule instance, Retrofit retrofit) {
    // The message states the rule being enforced: a provider method without @Nullable may never
    // yield null.
    return Preconditions.checkNotNull(instance.provideDirectionsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
