/*
 * Supplies a MyTicketsTransferAcceptController by passing five dependencies to
 * MyTicketsBuzzfeedFragmentModule.provideMyTicketsTransferAcceptController: the core API, an Rx
 * scheduler factory, a logger, transfer accept/decline analytics and the auth login controller.
 * The module and the five providers are fixed at construction. get() runs provideInstance, which
 * resolves every provider and forwards the values to the proxy method, where the result is checked
 * for null. Every static method takes its arguments in the same order as the module method's
 * parameters. Nothing is cached, so each get() resolves all five dependencies again.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory implements Factory<MyTicketsTransferAcceptController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider;

  private final Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider;

  /**
   * Keeps references only; no provider is called here, so building this factory does not force any
   * dependency to be created.
   */
  public MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.acceptDeclineAnalyticsProvider = acceptDeclineAnalyticsProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
  }

  @Override
  public MyTicketsTransferAcceptController get() {
    // Passes the stored fields straight to the static path, so the instance path and the static
    // path share one implementation.
    return provideInstance(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, acceptDeclineAnalyticsProvider, authLoginControllerProvider);
  }

  public static MyTicketsTransferAcceptController provideInstance(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider) {
    // All five providers are resolved left to right before the module method runs; if one throws,
    // the later ones are never resolved and no controller is built.
    return proxyProvideMyTicketsTransferAcceptController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), acceptDeclineAnalyticsProvider.get(), authLoginControllerProvider.get());
  }

  /**
   * Static factory with the same parameter list as the constructor, so callers can build the
   * factory without calling the constructor directly.
   */
  public static MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<TransferAcceptDeclineAnalytics> acceptDeclineAnalyticsProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, acceptDeclineAnalyticsProvider, authLoginControllerProvider);
  }

  public static MyTicketsTransferAcceptController proxyProvideMyTicketsTransferAcceptController(
      MyTicketsBuzzfeedFragmentModule module, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger,
      TransferAcceptDeclineAnalytics acceptDeclineAnalytics,
      DayOfEventCompatAuthLoginController authLoginController) {
    // A null from provideMyTicketsTransferAcceptController becomes a NullPointerException with
    // this message instead of being returned to the caller of get().
    return Preconditions.checkNotNull(module.provideMyTicketsTransferAcceptController(coreGalroTroApi, rxSchedulerFactory, logger, acceptDeclineAnalytics, authLoginController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
