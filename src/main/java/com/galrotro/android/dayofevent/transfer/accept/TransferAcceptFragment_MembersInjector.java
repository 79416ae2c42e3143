package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.vault.PaymentCardVault;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly with no null check, so the fields must stay non-private
 * and are null until set. The calls are independent, and their order does not matter.
 */
public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  public static void injectResourcesHelper(TransferAcceptFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAuthController(TransferAcceptFragment instance,
      DayOfEventCompatAuthLoginController authController) {
    instance.authController = authController;
  }

  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectCoreGalroTroApi(TransferAcceptFragment instance,
      CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  public static void injectRxSchedulerFactory(TransferAcceptFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  /**
   * Stores the reference it is given, so the fragment shares the caller's presenter instance
   * rather than a copy.
   */
  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance,
      TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  public static void injectNavigator(TransferAcceptFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(TransferAcceptFragment instance,
      TransferAcceptAnalytics analytics) {
    instance.analytics = analytics;
  }
}
