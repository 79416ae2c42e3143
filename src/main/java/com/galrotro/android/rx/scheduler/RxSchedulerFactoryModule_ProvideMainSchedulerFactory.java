/*
 * Supplies the RxJava 1 Scheduler returned by RxSchedulerFactoryModule.provideMainScheduler as a
 * Dagger Factory. get goes through provideInstance to the static proxy, which calls the module and
 * rejects a null result.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideMainSchedulerFactory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideMainSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideMainScheduler(module);
  }

  /**
   * Same as calling the constructor. The module is stored as given, with no null check.
   */
  public static RxSchedulerFactoryModule_ProvideMainSchedulerFactory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideMainSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module returns null. Nothing is cached,
   * so every get reaches the module again.
   */
  public static Scheduler proxyProvideMainScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
