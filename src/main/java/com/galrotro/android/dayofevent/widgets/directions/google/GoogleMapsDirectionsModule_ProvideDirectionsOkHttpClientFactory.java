/*
 * Supplies an OkHttpClient for injection by asking the module's provideDirectionsOkHttpClient,
 * passing a Context taken from contextProvider. get delegates to the static provideInstance, which
 * resolves the Context on every call and passes it to proxyProvideDirectionsOkHttpClient. That
 * method returns the module's client unchanged, or throws a NullPointerException with the fixed
 * message when the module returns null. Nothing is cached here, so each get asks the module again.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both arguments are kept as given; the Context is not looked up until get runs.
   */
  public GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider);
  }

  public static OkHttpClient provideInstance(GoogleMapsDirectionsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDirectionsOkHttpClient(module, contextProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory create(
      GoogleMapsDirectionsModule module, Provider<Context> contextProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideDirectionsOkHttpClient(GoogleMapsDirectionsModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideDirectionsOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
