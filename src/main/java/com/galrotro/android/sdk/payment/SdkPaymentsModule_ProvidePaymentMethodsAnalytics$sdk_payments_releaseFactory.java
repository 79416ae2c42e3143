/*
 * Produces a PaymentMethodsAnalytics by calling the no-argument SdkPaymentsModule method; unlike
 * the other factories in this group it has no providers, so get() depends on the module alone. A
 * null return raises a NullPointerException carrying the shown message.
 */
package com.galrotro.android.sdk.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory implements Factory<PaymentMethodsAnalytics> {
  private final SdkPaymentsModule module;

  public SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory(
      SdkPaymentsModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsAnalytics get() {
    return provideInstance(module);
  }

  public static PaymentMethodsAnalytics provideInstance(SdkPaymentsModule module) {
    return proxyProvidePaymentMethodsAnalytics$sdk_ui_component_release(module);
  }

  /**
   * Only stores the module; no provide method runs and nothing is checked until get() is called.
   */
  public static SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory create(
      SdkPaymentsModule module) {
    return new SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory(module);
  }

  public static PaymentMethodsAnalytics proxyProvidePaymentMethodsAnalytics$sdk_ui_component_release(
      SdkPaymentsModule instance) {
    return Preconditions.checkNotNull(instance.providePaymentMethodsAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
