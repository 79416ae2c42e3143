/*
 * Hands EventTicketsApiModule's GooglePayPassesApi to Dagger. The factory from create keeps the
 * module and the api provider, and each get goes through provideInstance, which resolves the
 * CoreGalroTroApi and then calls proxyProvideGooglePayPassesApi.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GooglePayPassesApi from the module's provideGooglePayPassesApi. Every get() fetches a
 * fresh CoreGalroTroApi from the provider and keeps no instance.
 */
public final class EventTicketsApiModule_ProvideGooglePayPassesApiFactory implements Factory<GooglePayPassesApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideGooglePayPassesApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GooglePayPassesApi get() {
    return provideInstance(module, apiProvider);
  }

  public static GooglePayPassesApi provideInstance(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    // Resolving the provider here, and not in the constructor, defers obtaining the
    // CoreGalroTroApi until the first request.
    return proxyProvideGooglePayPassesApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideGooglePayPassesApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideGooglePayPassesApiFactory(module, apiProvider);
  }

  /**
   * A caller can use this static path directly when it already holds a CoreGalroTroApi.
   */
  public static GooglePayPassesApi proxyProvideGooglePayPassesApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    // If the module returns null, this check throws with the message rather than passing the null
    // on.
    return Preconditions.checkNotNull(instance.provideGooglePayPassesApi(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
