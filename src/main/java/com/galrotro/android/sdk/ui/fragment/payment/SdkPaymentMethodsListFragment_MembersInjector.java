/*
 * Dagger members injector for SdkPaymentMethodsListFragment that sets its payment-methods store,
 * auth controller, binder, scheduler factory and analytics callback. create stores five providers.
 * injectMembers asks each provider for a value once per call, in the order listed, and passes it
 * to a static setter that writes the matching package-visible field. The public static setters can
 * also be called one at a time to set a single field without building an injector.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SdkPaymentMethodsListFragment_MembersInjector
    implements MembersInjector<SdkPaymentMethodsListFragment> {
  @Override
  public void injectMembers(SdkPaymentMethodsListFragment instance) {
    // The order of the get calls matters only if a provider has side effects, because none of
    // these assignments reads another field.
    injectRxPaymentMethodsStore(instance, rxPaymentMethodsStoreProvider.get());
    injectSdkAuthController(instance, sdkAuthControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  /**
   * This is the only way to obtain an injector, since the constructor is private, and its argument
   * order is the constructor's order.
   */
  public static MembersInjector<SdkPaymentMethodsListFragment> create(
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsListFragment_MembersInjector(rxPaymentMethodsStoreProvider, sdkAuthControllerProvider, rxBinderProvider, rxSchedulerFactoryProvider, analyticsCallbackProvider);
  }

  /**
   * The value is written without a check, so a null from a provider is stored as it is.
   */
  public static void injectRxPaymentMethodsStore(SdkPaymentMethodsListFragment instance,
      RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectSdkAuthController(SdkPaymentMethodsListFragment instance,
      SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  public static void injectRxBinder(SdkPaymentMethodsListFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSchedulerFactory(SdkPaymentMethodsListFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsListFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }

  /**
   * Providers are kept rather than values, so each injectMembers call does its own lookups.
   */
  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  private SdkPaymentMethodsListFragment_MembersInjector(
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    // Null checks here run only when assertions are enabled. Otherwise a null provider is stored
    // and first fails when injectMembers calls get on it.
    assert rxPaymentMethodsStoreProvider != null;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    assert sdkAuthControllerProvider != null;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert analyticsCallbackProvider != null;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }
}
