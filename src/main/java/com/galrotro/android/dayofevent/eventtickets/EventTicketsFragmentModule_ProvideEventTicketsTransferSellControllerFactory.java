/*
 * Creates the ticket transfer-and-sell controller by calling the module's provide method with five
 * dependencies taken from providers. get() hands the stored fields to provideInstance, which
 * resolves every provider and passes the values to the proxy method; the proxy calls the module
 * and rejects a null result. Nothing is cached here, so each get() call resolves all five
 * providers again and asks the module for a new result.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for
 * {@link EventTicketsFragmentModule#provideEventTicketsTransferSellController(CoreGalroTroApi, RxSchedulerFactory, Logger, DayOfEventCompatAuthLoginController, TransferCancelAnalytics)}.
 */
public final class EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory implements Factory<EventTicketsTransferSellControllerImpl> {
  /**
   * Module whose provide method makes the controller; it is kept so that every get() call can
   * reach that method again.
   */
  private final EventTicketsFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider;

  private final Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider;

  /**
   * Only stores the module and the providers; no provider is resolved and no dependency is created
   * until get() runs.
   */
  public EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.transferCancelAnalyticsProvider = transferCancelAnalyticsProvider;
  }

  @Override
  public EventTicketsTransferSellControllerImpl get() {
    // Does no work of its own, so calling get() and calling provideInstance with the same fields
    // give the same result.
    return provideInstance(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, authLoginControllerProvider, transferCancelAnalyticsProvider);
  }

  public static EventTicketsTransferSellControllerImpl provideInstance(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order API,
    // schedulers, logger, login controller, analytics, all before the module method runs; if one
    // provider throws, the ones after it are never asked.
    return proxyProvideEventTicketsTransferSellController(module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get(), authLoginControllerProvider.get(), transferCancelAnalyticsProvider.get());
  }

  public static EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory create(
      EventTicketsFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<Logger> loggerProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider,
      Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider) {
    // Same as calling the constructor: a new factory that holds the given module and providers,
    // with nothing resolved yet.
    return new EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, authLoginControllerProvider, transferCancelAnalyticsProvider);
  }

  public static EventTicketsTransferSellControllerImpl proxyProvideEventTicketsTransferSellController(
      EventTicketsFragmentModule instance, CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory, Logger logger,
      DayOfEventCompatAuthLoginController authLoginController,
      TransferCancelAnalytics transferCancelAnalytics) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a caller of get() never receives null.
    return Preconditions.checkNotNull(instance.provideEventTicketsTransferSellController(coreGalroTroApi, rxSchedulerFactory, logger, authLoginController, transferCancelAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
