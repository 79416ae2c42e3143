/*
 * Dagger members injector that fills seven fields of an existing TicketSaleFragment: the
 * marketplace controller, the payout and payment method stores, the Rx binder, analytics, the
 * scheduler factory and the navigator. One provider per field is kept from construction.
 * injectMembers resolves each provider in turn and passes the value to a static setter that
 * assigns the fragment's field directly. Each call overwrites all seven fields with fresh provider
 * results, so the fragment must already exist before injection.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.sale.MarketplaceController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketSaleFragment_MembersInjector implements MembersInjector<TicketSaleFragment> {
  /**
   * Each provider field is final and set once in the constructor, and its type fixes which
   * fragment field it feeds; for example, marketplaceControllerProvider feeds only
   * marketplaceController.
   */
  private final Provider<MarketplaceController> marketplaceControllerProvider;
  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;
  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;
  private final Provider<RxBinder> rxBinderProvider;
  private final Provider<TicketSaleAnalytics> analyticsProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<DayOfEventNavigator> navigatorProvider;

  public TicketSaleFragment_MembersInjector(Provider<MarketplaceController> marketplaceControllerProvider, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider, Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider, Provider<RxBinder> rxBinderProvider, Provider<TicketSaleAnalytics> analyticsProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<DayOfEventNavigator> navigatorProvider) {
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Takes the seven providers positionally, in the same order as the constructor; since all seven
   * types differ, a swapped argument fails to compile.
   */
  public static MembersInjector<TicketSaleFragment> create(Provider<MarketplaceController> marketplaceControllerProvider, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider, Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider, Provider<RxBinder> rxBinderProvider, Provider<TicketSaleAnalytics> analyticsProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<DayOfEventNavigator> navigatorProvider) {
    return new TicketSaleFragment_MembersInjector(marketplaceControllerProvider, rxPayoutMethodStoreProvider, rxPaymentMethodsStoreProvider, rxBinderProvider, analyticsProvider, rxSchedulerFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TicketSaleFragment instance) {
    // Fields are filled top to bottom, and a provider that throws stops injection there, leaving
    // later fields such as navigator untouched on that call.
    injectMarketplaceController(instance, marketplaceControllerProvider.get());
    injectRxPayoutMethodStore(instance, rxPayoutMethodStoreProvider.get());
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and passes nulls through unchanged, which lets a
   * caller set a single dependency without a provider.
   */
  public static void injectMarketplaceController(TicketSaleFragment instance,
      MarketplaceController marketplaceController) {
    instance.marketplaceController = marketplaceController;
  }

  public static void injectRxPayoutMethodStore(TicketSaleFragment instance,
      RxPayoutMethodStore rxPayoutMethodStore) {
    instance.rxPayoutMethodStore = rxPayoutMethodStore;
  }

  public static void injectRxPaymentMethodsStore(TicketSaleFragment instance,
      RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  /**
   * The binder reaches the fragment through a direct field write, so that field must be visible
   * from this package.
   */
  public static void injectRxBinder(TicketSaleFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAnalytics(TicketSaleFragment instance, TicketSaleAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(TicketSaleFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectNavigator(TicketSaleFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }
}
