/*
 * Dagger factory for TicketClient that holds an SdkTicketsModule instance and a Provider of
 * SdkApi; on each get() it fetches the current SdkApi and passes it to the module's
 * provideTicketClient through the proxy method.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  private final SdkTicketsModule module;

  private final Provider<SdkApi> apiProvider;

  public SdkTicketsModule_ProvideTicketClientFactory(SdkTicketsModule module,
      Provider<SdkApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketClient get() {
    return provideInstance(module, apiProvider);
  }

  public static TicketClient provideInstance(SdkTicketsModule module,
      Provider<SdkApi> apiProvider) {
    // The SdkApi is fetched at call time, not at construction, so building the factory does not
    // resolve the API.
    return proxyProvideTicketClient(module, apiProvider.get());
  }

  public static SdkTicketsModule_ProvideTicketClientFactory create(SdkTicketsModule module,
      Provider<SdkApi> apiProvider) {
    return new SdkTicketsModule_ProvideTicketClientFactory(module, apiProvider);
  }

  public static TicketClient proxyProvideTicketClient(SdkTicketsModule instance, SdkApi api) {
    // A null from provideTicketClient raises an exception here.
    return Preconditions.checkNotNull(instance.provideTicketClient(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
