/*
 * Hands out the RxJava 1 Scheduler from RxSchedulerFactoryModule.provideNewThreadScheduler as a
 * Dagger Factory. get delegates to provideInstance, which delegates to the static proxy that
 * invokes the module.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Nothing is memoised, so each get calls the module once more.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideNewThreadScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null. Other callers can
   * use this proxy directly with any module instance.
   */
  public static Scheduler proxyProvideNewThreadScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideNewThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
