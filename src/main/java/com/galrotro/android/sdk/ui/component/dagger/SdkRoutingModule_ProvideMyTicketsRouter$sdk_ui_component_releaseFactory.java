/*
 * Supplies a MyTicketsRouter by calling an SdkRoutingModule provide method that takes no inputs.
 * get() goes through provideInstance to the static proxy, which calls the module and rejects null.
 * The router is not cached here, so each get() asks the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory implements Factory<MyTicketsRouter> {
  private final SdkRoutingModule module;

  public SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory(
      SdkRoutingModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsRouter get() {
    return provideInstance(module);
  }

  public static MyTicketsRouter provideInstance(SdkRoutingModule module) {
    return proxyProvideMyTicketsRouter$sdk_ui_component_release(module);
  }

  public static SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory create(
      SdkRoutingModule module) {
    return new SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory(module);
  }

  public static MyTicketsRouter proxyProvideMyTicketsRouter$sdk_ui_component_release(
      SdkRoutingModule instance) {
    MyTicketsRouter proxyResult = instance.provideMyTicketsRouter$sdk_ui_component_release();
    // A null router from the module raises a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
