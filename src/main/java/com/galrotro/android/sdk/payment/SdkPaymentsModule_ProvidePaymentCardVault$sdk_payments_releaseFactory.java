/*
 * Produces a PaymentCardVault for Dagger: get() takes a Spreedly from its provider and passes it
 * to the SdkPaymentsModule method, and Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the message shown. The factory keeps no instance, so each get() calls
 * the module method again. The RxPaymentCardVault factory in this group takes its PaymentCardVault
 * from a provider of this type.
 */
package com.galrotro.android.sdk.payment;

import cc.protea.spreedly.Spreedly;

import com.galrotro.android.sdk.payment.vault.PaymentCardVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory implements Factory<PaymentCardVault> {
  private final SdkPaymentsModule module;

  /**
   * Kept as a Provider, so the Spreedly is fetched when get() runs, once per call, not at
   * construction.
   */
  private final Provider<Spreedly> spreedlyProvider;

  public SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory(
      SdkPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    this.module = module;
    this.spreedlyProvider = spreedlyProvider;
  }

  @Override
  public PaymentCardVault get() {
    return provideInstance(module, spreedlyProvider);
  }

  public static PaymentCardVault provideInstance(SdkPaymentsModule module,
      Provider<Spreedly> spreedlyProvider) {
    return proxyProvidePaymentCardVault$sdk_ui_component_release(module, spreedlyProvider.get());
  }

  public static SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<Spreedly> spreedlyProvider) {
    return new SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory(module, spreedlyProvider);
  }

  public static PaymentCardVault proxyProvidePaymentCardVault$sdk_ui_component_release(
      SdkPaymentsModule instance, Spreedly spreedly) {
    return Preconditions.checkNotNull(instance.providePaymentCardVault$sdk_ui_component_release(spreedly), "Cannot return null from a non-@Nullable @Provides method");
  }
}
