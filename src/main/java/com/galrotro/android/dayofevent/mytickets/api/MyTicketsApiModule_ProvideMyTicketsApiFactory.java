/*
 * Lets Dagger obtain the My Tickets API object by resolving the core API provider and passing its
 * value to the module, then checking that the module returned non-null. The MyTicketsBuzzfeedApi
 * type it produces is the type that the controller factory in this package takes as a provider.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MyTicketsBuzzfeedApi from CoreGalroTroApi via MyTicketsApiModule.provideMyTicketsApi.
 */
public final class MyTicketsApiModule_ProvideMyTicketsApiFactory implements Factory<MyTicketsBuzzfeedApi> {
  private final MyTicketsApiModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public MyTicketsApiModule_ProvideMyTicketsApiFactory(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public MyTicketsBuzzfeedApi get() {
    return provideInstance(module, coreGalroTroApiProvider);
  }

  public static MyTicketsBuzzfeedApi provideInstance(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    // CoreGalroTroApi is fetched again on every get(), and no result is stored here.
    return proxyProvideMyTicketsApi(module, coreGalroTroApiProvider.get());
  }

  /**
   * Because Dagger's Factory extends Provider, the returned factory can be used wherever a
   * Provider<MyTicketsBuzzfeedApi> is expected.
   */
  public static MyTicketsApiModule_ProvideMyTicketsApiFactory create(MyTicketsApiModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsApiFactory(module, coreGalroTroApiProvider);
  }

  public static MyTicketsBuzzfeedApi proxyProvideMyTicketsApi(MyTicketsApiModule module,
      CoreGalroTroApi coreGalroTroApi) {
    // A null from provideMyTicketsApi becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyTicketsApi(coreGalroTroApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
