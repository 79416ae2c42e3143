/*
 * Supplies ContactSupportAnalytics from SdkDummyAnalyticsModule's
 * provideContactSupportAnalytics$sdk_ui_component_release, which takes no inputs. The get method
 * passes the held module through provideInstance to the static proxy, which makes the module call
 * and refuses a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.contactsupport.ContactSupportAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory implements Factory<ContactSupportAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory(
      SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ContactSupportAnalytics get() {
    // The factory holds no analytics object, so each get returns whatever the module yields on a
    // fresh call.
    return provideInstance(module);
  }

  public static ContactSupportAnalytics provideInstance(SdkDummyAnalyticsModule module) {
    return proxyProvideContactSupportAnalytics$sdk_ui_component_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory create(
      SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory(module);
  }

  public static ContactSupportAnalytics proxyProvideContactSupportAnalytics$sdk_ui_component_release(
      SdkDummyAnalyticsModule instance) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideContactSupportAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
