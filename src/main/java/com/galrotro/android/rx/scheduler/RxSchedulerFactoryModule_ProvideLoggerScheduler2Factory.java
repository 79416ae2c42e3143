/*
 * Dagger factory that supplies an RxJava 2 Scheduler by calling provideLoggerScheduler2 on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * The module is asked again on each call, so any reuse of one scheduler must come from the
   * module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideLoggerScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module returns null.
   */
  public static Scheduler proxyProvideLoggerScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggerScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
