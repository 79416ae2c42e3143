/*
 * Dagger factory that supplies the RxJava 2 api Scheduler by calling provideApiScheduler2 on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideApiScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideApiScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call, so whether the same scheduler comes back each time
   * depends only on the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideApiScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideApiScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideApiScheduler2Factory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null.
   */
  public static Scheduler proxyProvideApiScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideApiScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
