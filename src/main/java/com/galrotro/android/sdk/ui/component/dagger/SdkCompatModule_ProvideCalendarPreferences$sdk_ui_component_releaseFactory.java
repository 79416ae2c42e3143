/*
 * Supplies CalendarPreferences from SdkCompatModule's
 * provideCalendarPreferences$sdk_ui_component_release, which takes no other inputs. The instance
 * get, the static provideInstance and the static proxy pass the module down one chain, and only
 * the proxy calls the module.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory implements Factory<CalendarPreferences> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory(
      SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarPreferences get() {
    return provideInstance(module);
  }

  public static CalendarPreferences provideInstance(SdkCompatModule module) {
    return proxyProvideCalendarPreferences$sdk_ui_component_release(module);
  }

  /**
   * Static entry that wraps the module; nothing is built until get is called.
   */
  public static SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory create(
      SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory(module);
  }

  public static CalendarPreferences proxyProvideCalendarPreferences$sdk_ui_component_release(
      SdkCompatModule instance) {
    // A null preferences object is turned into a NullPointerException with this message rather
    // than returned.
    return Preconditions.checkNotNull(instance.provideCalendarPreferences$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
