/*
 * Supplies a MarketplaceController by calling the module's
 * provideMarketplaceController$sdk_ui_component_release with seven dependencies. The factory keeps
 * the module and one Provider per dependency. get hands them to provideInstance, which resolves
 * every Provider at that moment and passes the results to the proxy method, and the proxy rejects
 * a null result. No instance is cached here, so each get call runs the module method again.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory<MarketplaceController> {
  /**
   * Module whose method builds the controller; it is fixed at construction and reused by every get
   * call.
   */
  private final SdkSalesModule module;

  /**
   * Each Provider field is resolved only inside provideInstance, not in the constructor, so
   * dependencies are looked up afresh on each get call.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<MarketplaceNotifier> marketplaceNotifierProvider;

  private final Provider<MarketingMessageRouter> messagingRouterProvider;

  private final Provider<NetworkStatusService> networkStatusProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  public SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(
      SdkSalesModule module,
      Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.marketplaceNotifierProvider = marketplaceNotifierProvider;
    this.messagingRouterProvider = messagingRouterProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
  }

  @Override
  public MarketplaceController get() {
    return provideInstance(module, loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, ticketUpdateNotifierProvider);
  }

  /**
   * Static so it can be called without a factory object; it calls get on the seven providers in
   * parameter order, logger first and ticketUpdateNotifierProvider last, and an exception from any
   * provider propagates before the module method runs.
   */
  public static MarketplaceController provideInstance(SdkSalesModule module,
      Provider<Logger> loggerProvider, Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    return proxyProvideMarketplaceController$sdk_ui_component_release(module, loggerProvider.get(), marketplaceNotifierProvider.get(), messagingRouterProvider.get(), networkStatusProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get(), ticketUpdateNotifierProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order; it stores
   * them without resolving any provider.
   */
  public static SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory create(
      SdkSalesModule module,
      Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketingMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    return new SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(module, loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, ticketUpdateNotifierProvider);
  }

  /**
   * Takes already resolved values, so a caller that holds the dependencies directly can skip the
   * providers.
   */
  public static MarketplaceController proxyProvideMarketplaceController$sdk_ui_component_release(
      SdkSalesModule instance, Logger logger, MarketplaceNotifier marketplaceNotifier,
      MarketingMessageRouter messagingRouter, NetworkStatusService networkStatus,
      RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi coreGalroTroApi,
      DayOfEventUpdateNotifier ticketUpdateNotifier) {
    // The argument order here must match the module method's parameter list;
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideMarketplaceController$sdk_ui_component_release(logger, marketplaceNotifier, messagingRouter, networkStatus, rxSchedulerFactory, coreGalroTroApi, ticketUpdateNotifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
