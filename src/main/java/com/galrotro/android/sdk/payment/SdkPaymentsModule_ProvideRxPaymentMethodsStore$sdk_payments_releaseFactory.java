/*
 * Produces an RxPaymentMethodsStore from an RxSchedulerFactory and a PaymentMethodsStore, both
 * fetched from providers at each get() and passed to the SdkPaymentsModule method, whose result
 * must not be null or a NullPointerException is thrown. No instance is kept between calls. The
 * PaymentMethodsStore input is the type built by the store factory in this group.
 */
package com.galrotro.android.sdk.payment;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory implements Factory<RxPaymentMethodsStore> {
  private final SdkPaymentsModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<PaymentMethodsStore> paymentMethodStoreProvider;

  public SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory(
      SdkPaymentsModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodStoreProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.paymentMethodStoreProvider = paymentMethodStoreProvider;
  }

  @Override
  public RxPaymentMethodsStore get() {
    return provideInstance(module, rxSchedulerFactoryProvider, paymentMethodStoreProvider);
  }

  public static RxPaymentMethodsStore provideInstance(SdkPaymentsModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodStoreProvider) {
    // The scheduler factory is resolved before the store, by Java's left-to-right argument order;
    // if it throws, the store provider is never called.
    return proxyProvideRxPaymentMethodsStore$sdk_ui_component_release(module, rxSchedulerFactoryProvider.get(), paymentMethodStoreProvider.get());
  }

  public static SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentMethodsStore> paymentMethodStoreProvider) {
    return new SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory(module, rxSchedulerFactoryProvider, paymentMethodStoreProvider);
  }

  public static RxPaymentMethodsStore proxyProvideRxPaymentMethodsStore$sdk_ui_component_release(
      SdkPaymentsModule instance, RxSchedulerFactory rxSchedulerFactory,
      PaymentMethodsStore paymentMethodsStore) {
    // The module method is treated as non-nullable, so a null from it fails here with this message
    // rather than later wherever the store is used.
    return Preconditions.checkNotNull(instance.provideRxPaymentMethodsStore$sdk_ui_component_release(rxSchedulerFactory, paymentMethodsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
