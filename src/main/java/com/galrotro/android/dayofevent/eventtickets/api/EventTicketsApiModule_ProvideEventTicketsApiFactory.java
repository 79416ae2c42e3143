/*
 * Exposes EventTicketsApiModule.provideEventTicketsApi to Dagger. create stores the module and a
 * CoreGalroTroApi provider, get forwards them to provideInstance, which pulls the api and hands it
 * to proxyProvideEventTicketsApi.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EventTicketsApi from the module, using a CoreGalroTroApi taken from the provider.
 * Nothing is cached here, so each get() calls the module again.
 */
public final class EventTicketsApiModule_ProvideEventTicketsApiFactory implements Factory<EventTicketsApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideEventTicketsApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketsApi get() {
    return provideInstance(module, apiProvider);
  }

  public static EventTicketsApi provideInstance(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    // The api is pulled from its provider on each call, so whether it is shared depends on that
    // provider.
    return proxyProvideEventTicketsApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideEventTicketsApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  /**
   * This is static so a caller already holding an api can build the result without a provider.
   */
  public static EventTicketsApi proxyProvideEventTicketsApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    // A null from the module stops here with this message instead of reaching the object that
    // asked for it.
    return Preconditions.checkNotNull(instance.provideEventTicketsApi(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
