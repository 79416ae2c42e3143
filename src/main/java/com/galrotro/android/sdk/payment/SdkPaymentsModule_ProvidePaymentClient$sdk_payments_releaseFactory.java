/*
 * Produces a PaymentClient: get() resolves a PaymentMethodsStore from its provider and hands it to
 * the SdkPaymentsModule method, which does the building, and a null return becomes a
 * NullPointerException. No instance is cached here, so every get() builds a client anew through
 * the module.
 */
package com.galrotro.android.sdk.payment;

import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory implements Factory<PaymentClient> {
  private final SdkPaymentsModule module;

  /**
   * Resolved lazily: get() calls this provider each time, so which store the client receives
   * depends on the provider's own behaviour.
   */
  private final Provider<PaymentMethodsStore> paymentMethodsStoreProvider;

  public SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory(SdkPaymentsModule module,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    this.module = module;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
  }

  @Override
  public PaymentClient get() {
    return provideInstance(module, paymentMethodsStoreProvider);
  }

  public static PaymentClient provideInstance(SdkPaymentsModule module,
      Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    // Static, so code holding only the module and the provider can obtain a client without
    // constructing this factory.
    return proxyProvidePaymentClient$sdk_ui_component_release(module, paymentMethodsStoreProvider.get());
  }

  public static SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<PaymentMethodsStore> paymentMethodsStoreProvider) {
    return new SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory(module, paymentMethodsStoreProvider);
  }

  public static PaymentClient proxyProvidePaymentClient$sdk_ui_component_release(
      SdkPaymentsModule instance, PaymentMethodsStore paymentMethodsStore) {
    return Preconditions.checkNotNull(instance.providePaymentClient$sdk_ui_component_release(paymentMethodsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
