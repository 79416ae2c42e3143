/*
 * Supplies a SaleClient built by the module from a CoreGalroTroApi. get passes the module and the
 * api Provider to provideInstance, which resolves the Provider at call time and hands the value to
 * the proxy. The proxy calls the module method and throws NullPointerException if it returns null.
 * No result is kept, so each get call asks the provider and the module again.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory implements Factory<SaleClient> {
  private final SdkSalesModule module;

  /**
   * Resolved per get call rather than stored as a value.
   */
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public SaleClient get() {
    return provideInstance(module, coreGalroTroApiProvider);
  }

  public static SaleClient provideInstance(SdkSalesModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return proxyProvideSaleClient$sdk_ui_component_release(module, coreGalroTroApiProvider.get());
  }

  public static SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory(module, coreGalroTroApiProvider);
  }

  public static SaleClient proxyProvideSaleClient$sdk_ui_component_release(SdkSalesModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    return Preconditions.checkNotNull(instance.provideSaleClient$sdk_ui_component_release(coreGalroTroApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
