/*
 * Dagger members injector for SdkPayoutMethodFragment that supplies its payout method store,
 * binder, auth controller, scheduler factory and analytics callback. create captures five
 * providers. Each injectMembers call reads one value from every provider and hands it to the
 * static setter that assigns the fragment's package-visible field. The provider named
 * activationStoreProvider is the one that feeds payoutMethodStore.
 */
package com.galrotro.android.sdk.ui.fragment.payout;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SdkPayoutMethodFragment_MembersInjector implements MembersInjector<SdkPayoutMethodFragment> {
  @Override
  public void injectMembers(SdkPayoutMethodFragment instance) {
    // Values are fetched in call order, store first and analytics last, each through its own get
    // call.
    injectPayoutMethodStore(instance, activationStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectSdkAuthController(instance, sdkAuthControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  /**
   * The only route to an injector, since the constructor is private; the argument order matches
   * the constructor's.
   */
  public static MembersInjector<SdkPayoutMethodFragment> create(
      Provider<RxPayoutMethodStore> activationStoreProvider, Provider<RxBinder> rxBinderProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PayoutMethodAnalytics> analyticsCallbackProvider) {
    return new SdkPayoutMethodFragment_MembersInjector(activationStoreProvider, rxBinderProvider, sdkAuthControllerProvider, rxSchedulerFactoryProvider, analyticsCallbackProvider);
  }

  /**
   * Assigns directly with no null check, so the same setter can also put a store into a fragment
   * that was built outside the component.
   */
  public static void injectPayoutMethodStore(SdkPayoutMethodFragment instance,
      RxPayoutMethodStore payoutMethodStore) {
    instance.payoutMethodStore = payoutMethodStore;
  }

  public static void injectRxBinder(SdkPayoutMethodFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectSdkAuthController(SdkPayoutMethodFragment instance,
      SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  public static void injectRxSchedulerFactory(SdkPayoutMethodFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalyticsCallback(SdkPayoutMethodFragment instance,
      PayoutMethodAnalytics analyticsCallback) {
    // The analytics type here is PayoutMethodAnalytics, not the PaymentMethodsAnalytics type used
    // by the payment fragments' injectors.
    instance.analyticsCallback = analyticsCallback;
  }

  /**
   * Supplies the value written to payoutMethodStore.
   */
  private final Provider<RxPayoutMethodStore> activationStoreProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PayoutMethodAnalytics> analyticsCallbackProvider;

  private SdkPayoutMethodFragment_MembersInjector(
      Provider<RxPayoutMethodStore> activationStoreProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PayoutMethodAnalytics> analyticsCallbackProvider) {
    // Each assert guards a provider only when assertions are enabled at run time.
    assert activationStoreProvider != null;
    this.activationStoreProvider = activationStoreProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert sdkAuthControllerProvider != null;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert analyticsCallbackProvider != null;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }
}
