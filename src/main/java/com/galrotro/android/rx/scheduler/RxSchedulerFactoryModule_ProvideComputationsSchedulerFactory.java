/*
 * Dagger factory that supplies an RxJava 1 Scheduler by calling provideComputationsScheduler on
 * the module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory(
      RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Keeps nothing between calls; every get calls the module again, so sharing one scheduler
   * depends on the module alone.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideComputationsScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the given message instead of
   * being returned.
   */
  public static Scheduler proxyProvideComputationsScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideComputationsScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
