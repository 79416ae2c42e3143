/*
 * Supplies a CalendarSelectNotifier by calling provideCalendarSelectNotifier on the held
 * SdkCompatModule. The get method forwards to provideInstance, which forwards to the static proxy
 * that calls the module and checks the result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCompatModule_ProvideCalendarSelectNotifierFactory implements Factory<CalendarSelectNotifier> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideCalendarSelectNotifierFactory(SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public CalendarSelectNotifier get() {
    return provideInstance(module);
  }

  public static CalendarSelectNotifier provideInstance(SdkCompatModule module) {
    return proxyProvideCalendarSelectNotifier(module);
  }

  /**
   * Only wraps the module; the notifier is first requested when get runs.
   */
  public static SdkCompatModule_ProvideCalendarSelectNotifierFactory create(
      SdkCompatModule module) {
    return new SdkCompatModule_ProvideCalendarSelectNotifierFactory(module);
  }

  public static CalendarSelectNotifier proxyProvideCalendarSelectNotifier(SdkCompatModule instance) {
    // A null notifier ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCalendarSelectNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
