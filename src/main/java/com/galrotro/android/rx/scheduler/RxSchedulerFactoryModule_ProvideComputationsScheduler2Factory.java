/*
 * Dagger factory that supplies an RxJava 2 Scheduler by calling provideComputationsScheduler2 on
 * the module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory(
      RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Holds no result between calls; each get asks the module again, so sharing one scheduler is
   * decided by the module alone.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideComputationsScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory(module);
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws a NullPointerException with the
   * given message.
   */
  public static Scheduler proxyProvideComputationsScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideComputationsScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
