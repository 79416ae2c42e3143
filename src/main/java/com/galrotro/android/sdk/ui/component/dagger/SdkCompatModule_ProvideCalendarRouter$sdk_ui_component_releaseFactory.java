/*
 * Provides a CalendarRouter by calling provideCalendarRouter$sdk_ui_component_release, which takes
 * no arguments, on the held SdkCompatModule. Calls run through get, then the static
 * provideInstance, then the static proxy, which guards against null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory implements Factory<CalendarRouter> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory(
      SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarRouter get() {
    // Nothing is stored between calls, so each get asks the module again.
    return provideInstance(module);
  }

  public static CalendarRouter provideInstance(SdkCompatModule module) {
    return proxyProvideCalendarRouter$sdk_ui_component_release(module);
  }

  public static SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory create(
      SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory(module);
  }

  public static CalendarRouter proxyProvideCalendarRouter$sdk_ui_component_release(
      SdkCompatModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideCalendarRouter$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
