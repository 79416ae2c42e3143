/*
 * Supplies SaleAnalytics from the module's no-argument provider method, with get delegating
 * through provideInstance to a proxy that throws NullPointerException on a null result; nothing is
 * cached, so each get call runs the module method again.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory implements Factory<SaleAnalytics> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory(SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public SaleAnalytics get() {
    return provideInstance(module);
  }

  public static SaleAnalytics provideInstance(SdkSalesModule module) {
    return proxyProvideSaleAnalytics$sdk_ui_component_release(module);
  }

  /**
   * Equivalent to the constructor; the module method is not invoked until get.
   */
  public static SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory(module);
  }

  public static SaleAnalytics proxyProvideSaleAnalytics$sdk_ui_component_release(SdkSalesModule instance) {
    return Preconditions.checkNotNull(instance.provideSaleAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
