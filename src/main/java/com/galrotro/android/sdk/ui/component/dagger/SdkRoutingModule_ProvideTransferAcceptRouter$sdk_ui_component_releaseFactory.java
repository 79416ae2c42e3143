/*
 * Supplies a TransferAcceptRouter that SdkRoutingModule builds from an Android Context. get()
 * routes through provideInstance, which resolves the Context provider, to the static proxy, which
 * calls the module and rejects a null result. Nothing is cached, so every get() resolves a Context
 * and asks the module for a router again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory implements Factory<TransferAcceptRouter> {
  private final SdkRoutingModule module;

  /**
   * Kept unresolved: creating the factory never calls it, and provideInstance reads it each time a
   * router is requested.
   */
  private final Provider<Context> contextProvider;

  public SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferAcceptRouter get() {
    return provideInstance(module, contextProvider);
  }

  public static TransferAcceptRouter provideInstance(SdkRoutingModule module,
      Provider<Context> contextProvider) {
    return proxyProvideTransferAcceptRouter$sdk_ui_component_release(module, contextProvider.get());
  }

  public static SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory create(
      SdkRoutingModule module, Provider<Context> contextProvider) {
    return new SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory(module, contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context; it bypasses the provider and goes
   * straight to the module.
   */
  public static TransferAcceptRouter proxyProvideTransferAcceptRouter$sdk_ui_component_release(
      SdkRoutingModule instance, Context context) {
    TransferAcceptRouter proxyResult = instance.provideTransferAcceptRouter$sdk_ui_component_release(context);
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
