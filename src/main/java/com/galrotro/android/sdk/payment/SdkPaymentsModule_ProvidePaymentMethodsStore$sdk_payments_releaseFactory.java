/*
 * Produces a PaymentMethodsStore from four dependencies, an SdkApi, an SdkAuthController, a client
 * id String and an RxPaymentCardVault, each pulled from its provider on every get() and passed to
 * the SdkPaymentsModule method. A null result is turned into a NullPointerException. Nothing is
 * cached, so repeated get() calls rebuild the store. In this group the store feeds the
 * PaymentClient and RxPaymentMethodsStore factories, which take Provider<PaymentMethodsStore>, and
 * it consumes the type the RxPaymentCardVault factory produces.
 */
package com.galrotro.android.sdk.payment;

import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;
import com.galrotro.android.sdk.payment.vault.RxPaymentCardVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory implements Factory<PaymentMethodsStore> {
  private final SdkPaymentsModule module;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  /**
   * A bare Provider<String>: the client id is whatever String this provider yields at get() time,
   * and a null is passed on to the module unchecked by this factory.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<RxPaymentCardVault> rxPaymentCardVaultProvider;

  public SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory(
      SdkPaymentsModule module, Provider<SdkApi> sdkApiProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<String> clientIdProvider,
      Provider<RxPaymentCardVault> rxPaymentCardVaultProvider) {
    this.module = module;
    this.sdkApiProvider = sdkApiProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.clientIdProvider = clientIdProvider;
    this.rxPaymentCardVaultProvider = rxPaymentCardVaultProvider;
  }

  @Override
  public PaymentMethodsStore get() {
    return provideInstance(module, sdkApiProvider, sdkAuthControllerProvider, clientIdProvider, rxPaymentCardVaultProvider);
  }

  public static PaymentMethodsStore provideInstance(SdkPaymentsModule module,
      Provider<SdkApi> sdkApiProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<String> clientIdProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider) {
    // Java evaluates arguments left to right, so the four providers are called in declared order;
    // if one throws, the later ones are not called and the module method never runs.
    return proxyProvidePaymentMethodsStore$sdk_ui_component_release(module, sdkApiProvider.get(), sdkAuthControllerProvider.get(), clientIdProvider.get(), rxPaymentCardVaultProvider.get());
  }

  public static SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<SdkApi> sdkApiProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<String> clientIdProvider,
      Provider<RxPaymentCardVault> rxPaymentCardVaultProvider) {
    return new SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory(module, sdkApiProvider, sdkAuthControllerProvider, clientIdProvider, rxPaymentCardVaultProvider);
  }

  public static PaymentMethodsStore proxyProvidePaymentMethodsStore$sdk_ui_component_release(
      SdkPaymentsModule instance, SdkApi sdkApi, SdkAuthController sdkAuthController,
      String clientId, RxPaymentCardVault rxPaymentCardVault) {
    return Preconditions.checkNotNull(instance.providePaymentMethodsStore$sdk_ui_component_release(sdkApi, sdkAuthController, clientId, rxPaymentCardVault), "Cannot return null from a non-@Nullable @Provides method");
  }
}
