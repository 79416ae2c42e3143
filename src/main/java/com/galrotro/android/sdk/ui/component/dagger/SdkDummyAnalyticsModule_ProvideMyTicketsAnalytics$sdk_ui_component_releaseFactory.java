/*
 * Supplies MyTicketsAnalytics from SdkDummyAnalyticsModule's
 * provideMyTicketsAnalytics$sdk_ui_component_release, a call with no dependencies. Each get moves
 * the stored module through provideInstance to the static proxy, which calls the module and blocks
 * a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory implements Factory<MyTicketsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsAnalytics get() {
    // Nothing is cached, so every get makes a new call into the module.
    return provideInstance(module);
  }

  public static MyTicketsAnalytics provideInstance(SdkDummyAnalyticsModule module) {
    return proxyProvideMyTicketsAnalytics$sdk_ui_component_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory(module);
  }

  public static MyTicketsAnalytics proxyProvideMyTicketsAnalytics$sdk_ui_component_release(
      SdkDummyAnalyticsModule instance) {
    // When the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideMyTicketsAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
