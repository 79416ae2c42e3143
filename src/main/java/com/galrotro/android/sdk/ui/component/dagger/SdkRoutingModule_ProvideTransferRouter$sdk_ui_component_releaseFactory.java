/*
 * Supplies a TransferRouter that SdkRoutingModule builds from an Android Context. get() hands the
 * module and context provider to provideInstance, which resolves the Context and calls the static
 * proxy. The proxy invokes the module and refuses a null router. Because nothing is cached, each
 * get() resolves a fresh Context lookup and calls the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.transfer.TransferRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory implements Factory<TransferRouter> {
  private final SdkRoutingModule module;

  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferRouter get() {
    return provideInstance(module, contextProvider);
  }

  public static TransferRouter provideInstance(SdkRoutingModule module,
      Provider<Context> contextProvider) {
    // The provider is resolved only here, at request time, and its result is passed straight
    // through without being stored.
    return proxyProvideTransferRouter$sdk_ui_component_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory(module, contextProvider);
  }

  /**
   * Static entry that skips providers: the caller passes a resolved Context, and the module result
   * is checked for null before it is returned.
   */
  public static TransferRouter proxyProvideTransferRouter$sdk_ui_component_release(
      SdkRoutingModule instance, Context context) {
    TransferRouter proxyResult = instance.provideTransferRouter$sdk_ui_component_release(context);
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
