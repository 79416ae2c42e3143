/*
 * Dagger Factory that supplies PayoutMethodAnalytics by calling the module's provider method on
 * every get(), with no caching. The static provideInstance and create let callers use it without
 * an instance or build one. A null return from the module is turned into a NullPointerException
 * with the given message by Preconditions.checkNotNull.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory implements Factory<PayoutMethodAnalytics> {
  private final SdkPayoutsModule module;

  public SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory(
      SdkPayoutsModule module) {
    this.module = module;
  }

  @Override
  public PayoutMethodAnalytics get() {
    return provideInstance(module);
  }

  public static PayoutMethodAnalytics provideInstance(SdkPayoutsModule module) {
    return proxyProvidePayoutAnalytics$sdk_ui_component_release(module);
  }

  public static SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module) {
    return new SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory(module);
  }

  public static PayoutMethodAnalytics proxyProvidePayoutAnalytics$sdk_ui_component_release(
      SdkPayoutsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayoutAnalytics$sdk_ui_component_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
