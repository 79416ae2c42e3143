/*
 * Connects the injection framework to SdkPaymentsModule for Spreedly. get() goes through
 * provideInstance(), which pulls a DefaultSslProvider from its provider and hands it to the
 * module's provider method. The null check there turns a null from the module into a
 * NullPointerException carrying the given message.
 */
package com.galrotro.android.sdk.payment;

import cc.protea.spreedly.Spreedly;

import com.galrotro.java.util.network.DefaultSslProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Spreedly by passing a DefaultSslProvider to the module. Nothing is cached here: each
 * get() asks the provider again and calls the module again.
 */
public final class SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory implements Factory<Spreedly> {
  private final SdkPaymentsModule module;

  private final Provider<DefaultSslProvider> defaultSslProviderProvider;

  public SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory(
      SdkPaymentsModule module, Provider<DefaultSslProvider> defaultSslProviderProvider) {
    this.module = module;
    this.defaultSslProviderProvider = defaultSslProviderProvider;
  }

  @Override
  public Spreedly get() {
    return provideInstance(module, defaultSslProviderProvider);
  }

  public static Spreedly provideInstance(SdkPaymentsModule module,
      Provider<DefaultSslProvider> defaultSslProviderProvider) {
    // The SSL provider is fetched here on each call, so the provider's own scoping decides whether
    // every Spreedly shares one DefaultSslProvider.
    return proxyProvideSpreedly$sdk_ui_component_release(module, defaultSslProviderProvider.get());
  }

  /**
   * Only stores its arguments; no Spreedly is built until get() is called.
   */
  public static SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory create(
      SdkPaymentsModule module, Provider<DefaultSslProvider> defaultSslProviderProvider) {
    return new SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory(module, defaultSslProviderProvider);
  }

  /**
   * Usable directly when the caller already holds a DefaultSslProvider and needs no Provider.
   */
  public static Spreedly proxyProvideSpreedly$sdk_ui_component_release(
      SdkPaymentsModule instance, DefaultSslProvider defaultSslProvider) {
    return Preconditions.checkNotNull(instance.provideSpreedly$sdk_ui_component_release(defaultSslProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
