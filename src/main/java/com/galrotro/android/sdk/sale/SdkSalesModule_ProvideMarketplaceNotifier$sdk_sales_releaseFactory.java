/*
 * Supplies a MarketplaceNotifier from the module's no-argument provider method; get passes the
 * stored module through provideInstance to the proxy, which throws NullPointerException if the
 * module returns null, and nothing is cached, so each get call invokes the module method again.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory implements Factory<MarketplaceNotifier> {
  private final SdkSalesModule module;

  public SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory(SdkSalesModule module) {
    this.module = module;
  }

  @Override
  public MarketplaceNotifier get() {
    return provideInstance(module);
  }

  public static MarketplaceNotifier provideInstance(SdkSalesModule module) {
    return proxyProvideMarketplaceNotifier$sdk_ui_component_release(module);
  }

  public static SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory create(
      SdkSalesModule module) {
    return new SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory(module);
  }

  /**
   * Needs no providers because the module method takes no arguments; the module instance is the
   * only input.
   */
  public static MarketplaceNotifier proxyProvideMarketplaceNotifier$sdk_ui_component_release(
      SdkSalesModule instance) {
    return Preconditions.checkNotNull(instance.provideMarketplaceNotifier$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
