/*
 * Builds a MyTicketsBuzzfeedController from a MyTicketsBuzzfeedApi and an AuthController by
 * calling MyTicketsApiModule.provideMyTicketsBuzzfeedController. get() goes through
 * provideInstance, which resolves both providers, and then through the proxy method, which rejects
 * a null result. Because the API comes through a provider, every get() also runs whatever that
 * provider does to produce the API.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  private final MyTicketsApiModule module;

  private final Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * Stores the arguments without resolving them, so neither the API nor the auth controller is
   * created until get() runs.
   */
  public MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(MyTicketsApiModule module,
      Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.myTicketsBuzzfeedApiProvider = myTicketsBuzzfeedApiProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsBuzzfeedController get() {
    return provideInstance(module, myTicketsBuzzfeedApiProvider, authControllerProvider);
  }

  public static MyTicketsBuzzfeedController provideInstance(MyTicketsApiModule module,
      Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    // The API provider is resolved before the auth controller provider; if resolving the API
    // throws, the auth provider is never called.
    return proxyProvideMyTicketsBuzzfeedController(module, myTicketsBuzzfeedApiProvider.get(), authControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same arguments in the same order.
   */
  public static MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory create(
      MyTicketsApiModule module, Provider<MyTicketsBuzzfeedApi> myTicketsBuzzfeedApiProvider,
      Provider<AuthController> authControllerProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory(module, myTicketsBuzzfeedApiProvider, authControllerProvider);
  }

  public static MyTicketsBuzzfeedController proxyProvideMyTicketsBuzzfeedController(
      MyTicketsApiModule module, MyTicketsBuzzfeedApi myTicketsBuzzfeedApi,
      AuthController authController) {
    // Throws a NullPointerException with this message if the module returns null, so get() never
    // hands back null.
    return Preconditions.checkNotNull(module.provideMyTicketsBuzzfeedController(myTicketsBuzzfeedApi, authController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
