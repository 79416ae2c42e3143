/*
 * Provides EventTicketsAnalytics by calling provideEventTicketAnalytics$sdk_ui_component_release
 * on the held SdkDummyAnalyticsModule. The chain runs from get through the static provideInstance
 * to the static proxy, which alone touches the module and checks for null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory implements Factory<EventTicketsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EventTicketsAnalytics get() {
    return provideInstance(module);
  }

  public static EventTicketsAnalytics provideInstance(SdkDummyAnalyticsModule module) {
    return proxyProvideEventTicketAnalytics$sdk_ui_component_release(module);
  }

  /**
   * Static entry that only wraps the module; the analytics object is requested later, on each get.
   */
  public static SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory(module);
  }

  public static EventTicketsAnalytics proxyProvideEventTicketAnalytics$sdk_ui_component_release(
      SdkDummyAnalyticsModule instance) {
    // A null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideEventTicketAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
