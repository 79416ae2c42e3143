/*
 * Supplies a Retrofit instance for injection by passing an OkHttpClient from okHttpClientProvider
 * to the module's provideDirectionsRetrofit. get goes through provideInstance, which resolves the
 * client on each call, and then through proxyProvideDirectionsRetrofit, which rejects a null
 * result with a NullPointerException. Because no Retrofit is cached here, whether calls share one
 * instance depends on how this factory is wrapped where it is used.
 */
package com.galrotro.android.dayofevent.widgets.directions.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory implements Factory<Retrofit> {
  private final GoogleMapsDirectionsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(GoogleMapsDirectionsModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The client is fetched at this moment, so its lifetime and sharing are decided by
    // okHttpClientProvider, not by this class.
    return proxyProvideDirectionsRetrofit(module, okHttpClientProvider.get());
  }

  public static GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory create(
      GoogleMapsDirectionsModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideDirectionsRetrofit(GoogleMapsDirectionsModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideDirectionsRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
