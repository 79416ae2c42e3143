/*
 * Dagger factory that supplies the RxJava 2 main Scheduler by calling provideMainScheduler2 on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideMainScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideMainScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Each get calls the module again, so whether the same scheduler is returned depends only on the
   * module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideMainScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideMainScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideMainScheduler2Factory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * hands back null.
   */
  public static Scheduler proxyProvideMainScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMainScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
