/*
 * Supplies the io.reactivex Scheduler that the module's provideWriteScheduler method returns. It
 * needs nothing but the module, so each get() calls that method directly through the static proxy.
 */
package com.galrotro.android.dayofevent.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class DayOfEventRepositoryModule_ProvideWriteSchedulerFactory implements Factory<Scheduler> {
  private final DayOfEventRepositoryModule module;

  public DayOfEventRepositoryModule_ProvideWriteSchedulerFactory(
      DayOfEventRepositoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(DayOfEventRepositoryModule module) {
    return proxyProvideWriteScheduler(module);
  }

  public static DayOfEventRepositoryModule_ProvideWriteSchedulerFactory create(
      DayOfEventRepositoryModule module) {
    return new DayOfEventRepositoryModule_ProvideWriteSchedulerFactory(module);
  }

  public static Scheduler proxyProvideWriteScheduler(DayOfEventRepositoryModule instance) {
    // A null scheduler from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWriteScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
