package com.galrotro.android.sdk.ticket;

import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  /**
   * Passes the SdkApi to the module and throws if the TicketClient it returns is null.
   */
  public static TicketClient proxyProvideTicketClient(SdkTicketsModule instance, SdkApi api) {
    return Preconditions.checkNotNull(instance.provideTicketClient(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
