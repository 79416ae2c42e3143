/*
 * Produces an RxPaymentCardVault by passing a PaymentCardVault, fetched from its provider on every
 * get(), to the SdkPaymentsModule method; a null result becomes a NullPointerException. The
 * factory holds no instance. Its input is the type the PaymentCardVault factory produces, and its
 * output is what the PaymentMethodsStore factory takes as rxPaymentCardVaultProvider.
 */
package com.galrotro.android.sdk.payment;

import com.galrotro.android.sdk.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.payment.vault.RxPaymentCardVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory implements Factory<RxPaymentCardVault> {
  private final SdkPaymentsModule module;

  /**
   * Not resolved at construction; each get() asks this provider for a vault, so a failure inside
   * it surfaces from get().
   */
  private final Provider<PaymentCardVault> vaultProvider;

  public SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory(
      SdkPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    this.module = module;
    this.vaultProvider = vaultProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    return provideInstance(module, vaultProvider);
  }

  public static RxPaymentCardVault provideInstance(SdkPaymentsModule module,
      Provider<PaymentCardVault> vaultProvider) {
    return proxyProvideRxPaymentCardVault$sdk_ui_component_release(module, vaultProvider.get());
  }

  public static SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    return new SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory(module, vaultProvider);
  }

  public static RxPaymentCardVault proxyProvideRxPaymentCardVault$sdk_ui_component_release(
      SdkPaymentsModule instance, PaymentCardVault vault) {
    return Preconditions.checkNotNull(instance.provideRxPaymentCardVault$sdk_ui_component_release(vault), "Cannot return null from a non-@Nullable @Provides method");
  }
}
