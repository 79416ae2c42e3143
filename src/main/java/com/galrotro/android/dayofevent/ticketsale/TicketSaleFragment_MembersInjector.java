package com.galrotro.android.dayofevent.ticketsale;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.sale.MarketplaceController;

import dagger.MembersInjector;

/**
 * Seven independent setters, one per fragment field. None reads another field, so they can run in
 * any order. Each is a direct assignment, so none of these fields may be private or final. Null
 * arguments are stored without complaint, and a field that is never injected stays null.
 */
public final class TicketSaleFragment_MembersInjector implements MembersInjector<TicketSaleFragment> {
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
