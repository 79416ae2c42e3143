/*
 * Dagger Factory for RxPayoutMethodStore that keeps the module and four providers. On each get()
 * it pulls an SdkApi, NetworkStatusService, RxSchedulerFactory and PaymentMethodsStore from them
 * and hands them to the module's store method. Nothing is cached here, so repeated get() calls run
 * the module method again, and a null return is rejected with a NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory
    implements Factory<RxPayoutMethodStore> {
  private final SdkPayoutsModule module;

  /**
   * Supplies the SdkApi passed first to the module method. None of these providers is touched
   * until get() or provideInstance runs.
   */
  private final Provider<SdkApi> apiProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsStore> paymentMethodsStoreProvider;

  public SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(
      SdkPayoutsModule module,
      Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
  }

  @Override
  public RxPayoutMethodStore get() {
    return provideInstance(
        module,
        apiProvider,
        networkStatusServiceProvider,
        rxSchedulerFactoryProvider,
        paymentMethodsStoreProvider);
  }

  public static RxPayoutMethodStore provideInstance(
      SdkPayoutsModule module,
      Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    // Providers are resolved in parameter order, api first, so a dependency that fails to build
    // stops the later ones from being requested.
    return proxyProvidePayoutMethodStore$sdk_ui_component_release(
        module,
        apiProvider.get(),
        networkStatusServiceProvider.get(),
        rxSchedulerFactoryProvider.get(),
        paymentMethodsStoreProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no dependency is built until get() is
   * called.
   */
  public static SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module,
      Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(
        module,
        apiProvider,
        networkStatusServiceProvider,
        rxSchedulerFactoryProvider,
        paymentMethodsStoreProvider);
  }

  /**
   * Callable with ready-made dependencies, bypassing the providers. Argument order must match the
   * module method: api, network status service, scheduler factory, then payment methods store.
   */
  public static RxPayoutMethodStore proxyProvidePayoutMethodStore$sdk_ui_component_release(
      SdkPayoutsModule instance,
      SdkApi api,
      NetworkStatusService networkStatusService,
      RxSchedulerFactory rxSchedulerFactory,
      PaymentMethodsStore paymentMethodsStore) {
    return Preconditions.checkNotNull(
        instance.providePayoutMethodStore$sdk_ui_component_release(
            api, networkStatusService, rxSchedulerFactory, paymentMethodsStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
