/*
 * Provides MyTicketsPromptControllerAnalytics by calling
 * provideMyTicketsPromptControllerAnalytics$sdk_ui_component_release on the held
 * SdkDummyAnalyticsModule, with no other inputs. The get method forwards to the static
 * provideInstance, which forwards to the static proxy. Only the proxy calls the module, and it
 * rejects a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory implements Factory<MyTicketsPromptControllerAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public MyTicketsPromptControllerAnalytics get() {
    // The factory keeps no result, so each get asks the module again.
    return provideInstance(module);
  }

  public static MyTicketsPromptControllerAnalytics provideInstance(
      SdkDummyAnalyticsModule module) {
    return proxyProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_release(module);
  }

  /**
   * Static entry that wraps the module without calling it.
   */
  public static SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory(module);
  }

  public static MyTicketsPromptControllerAnalytics proxyProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_release(
      SdkDummyAnalyticsModule instance) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyTicketsPromptControllerAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
