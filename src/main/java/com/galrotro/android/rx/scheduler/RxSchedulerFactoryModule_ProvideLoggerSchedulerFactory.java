/*
 * Dagger factory that supplies an RxJava 1 Scheduler by calling provideLoggerScheduler on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * No value is kept between calls; each get reaches the module again through provideInstance.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideLoggerScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory(module);
  }

  /**
   * A null from the module ends in a NullPointerException that carries the given message.
   */
  public static Scheduler proxyProvideLoggerScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggerScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
