/*
 * Dagger factory that supplies the RxJava 2 io Scheduler by calling provideIoScheduler2 on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideIoScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideIoScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Calls the module again every time, so whether one scheduler is shared is up to the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideIoScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideIoScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideIoScheduler2Factory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null.
   */
  public static Scheduler proxyProvideIoScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
