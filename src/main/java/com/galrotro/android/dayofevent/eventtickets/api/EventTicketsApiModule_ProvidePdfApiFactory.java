/*
 * Routes EventTicketsApiModule.providePdfApi into Dagger. create keeps the module and the
 * CoreGalroTroApi provider, get calls provideInstance, and that resolves the api before delegating
 * to proxyProvidePdfApi.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PdfApi through the module's providePdfApi. The CoreGalroTroApi is taken from its
 * provider on every get(), and the result is never stored.
 */
public final class EventTicketsApiModule_ProvidePdfApiFactory implements Factory<PdfApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvidePdfApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PdfApi get() {
    return provideInstance(module, apiProvider);
  }

  public static PdfApi provideInstance(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    // The provider is consulted on every call, so the factory never holds an api of its own.
    return proxyProvidePdfApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvidePdfApiFactory create(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvidePdfApiFactory(module, apiProvider);
  }

  /**
   * This static form lets a caller with a ready CoreGalroTroApi obtain a PdfApi without building a
   * factory.
   */
  public static PdfApi proxyProvidePdfApi(EventTicketsApiModule instance, CoreGalroTroApi api) {
    // A null PdfApi from the module fails here with the message instead of reaching its consumer.
    return Preconditions.checkNotNull(instance.providePdfApi(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
