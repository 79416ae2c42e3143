/*
 * Dagger Factory that builds a PayoutClient from the SdkPayoutsModule and an RxPayoutMethodStore
 * provider. Each get() asks the provider for a store and passes it to the module's client method.
 * Whether clients share one store therefore depends on how that provider is scoped. A null result
 * from the module fails at once with a NullPointerException from Preconditions.checkNotNull.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory
    implements Factory<PayoutClient> {
  private final SdkPayoutsModule module;

  /**
   * The store is requested only inside provideInstance, on each get() call, not when this factory
   * is built.
   */
  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  public SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    this.module = module;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
  }

  @Override
  public PayoutClient get() {
    return provideInstance(module, rxPayoutMethodStoreProvider);
  }

  public static PayoutClient provideInstance(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    return proxyProvidePayoutClientModule$sdk_ui_component_release(
        module, rxPayoutMethodStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(
        module, rxPayoutMethodStoreProvider);
  }

  public static PayoutClient proxyProvidePayoutClientModule$sdk_ui_component_release(
      SdkPayoutsModule instance, RxPayoutMethodStore rxPayoutMethodStore) {
    return Preconditions.checkNotNull(
        instance.providePayoutClientModule$sdk_ui_component_release(rxPayoutMethodStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
