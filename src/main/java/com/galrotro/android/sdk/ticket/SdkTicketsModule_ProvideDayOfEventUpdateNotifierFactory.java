/*
 * Dagger factory for DayOfEventUpdateNotifier that calls provideDayOfEventUpdateNotifier on the
 * SdkTicketsModule instance it was built with; with no other dependencies, get(), provideInstance
 * and the proxy form a straight chain to that one call.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory implements Factory<DayOfEventUpdateNotifier> {
  private final SdkTicketsModule module;

  public SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory(SdkTicketsModule module) {
    this.module = module;
  }

  @Override
  public DayOfEventUpdateNotifier get() {
    return provideInstance(module);
  }

  public static DayOfEventUpdateNotifier provideInstance(SdkTicketsModule module) {
    return proxyProvideDayOfEventUpdateNotifier(module);
  }

  public static SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory create(
      SdkTicketsModule module) {
    return new SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory(module);
  }

  public static DayOfEventUpdateNotifier proxyProvideDayOfEventUpdateNotifier(
      SdkTicketsModule instance) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNull(instance.provideDayOfEventUpdateNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
