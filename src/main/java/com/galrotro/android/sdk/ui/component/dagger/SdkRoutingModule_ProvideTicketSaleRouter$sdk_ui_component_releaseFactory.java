/*
 * Supplies a TicketSaleRouter that SdkRoutingModule builds from an Android Context. get() passes
 * the stored module and context provider to provideInstance, which resolves the Context at that
 * moment and hands it to the static proxy. The proxy calls the module and rejects null. No router
 * is cached, so each request resolves the Context and calls the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory implements Factory<TicketSaleRouter> {
  private final SdkRoutingModule module;

  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketSaleRouter get() {
    return provideInstance(module, contextProvider);
  }

  public static TicketSaleRouter provideInstance(SdkRoutingModule module,
      Provider<Context> contextProvider) {
    // The Context is read from its provider on every call rather than kept in a field, so this
    // factory holds only the provider.
    return proxyProvideTicketSaleRouter$sdk_ui_component_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory(module, contextProvider);
  }

  public static TicketSaleRouter proxyProvideTicketSaleRouter$sdk_ui_component_release(
      SdkRoutingModule instance, Context context) {
    TicketSaleRouter proxyResult = instance.provideTicketSaleRouter$sdk_ui_component_release(context);
    // A null router from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
