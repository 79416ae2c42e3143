/*
 * Supplies a CalendarFeatureDelegate to Dagger by calling
 * SdkCalendarModule.provideCalendarFeatureDelegate on the module this factory holds. The get
 * method, the static provideInstance and the static proxy form one chain of calls, and the proxy
 * rejects a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCalendarModule_ProvideCalendarFeatureDelegateFactory implements Factory<CalendarFeatureDelegate> {
  private final SdkCalendarModule module;

  public SdkCalendarModule_ProvideCalendarFeatureDelegateFactory(SdkCalendarModule module) {
    this.module = module;
  }

  @Override
  public CalendarFeatureDelegate get() {
    // Each call goes back to the module, because the factory stores no result of its own.
    return provideInstance(module);
  }

  public static CalendarFeatureDelegate provideInstance(SdkCalendarModule module) {
    return proxyProvideCalendarFeatureDelegate(module);
  }

  public static SdkCalendarModule_ProvideCalendarFeatureDelegateFactory create(
      SdkCalendarModule module) {
    return new SdkCalendarModule_ProvideCalendarFeatureDelegateFactory(module);
  }

  public static CalendarFeatureDelegate proxyProvideCalendarFeatureDelegate(
      SdkCalendarModule instance) {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // handed on.
    return Preconditions.checkNotNull(instance.provideCalendarFeatureDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
