/*
 * Supplies the RxJava 1 Scheduler that RxSchedulerFactoryModule.provideStateWriteScheduler returns
 * as a Dagger Factory. get calls provideInstance, and provideInstance calls the static proxy that
 * invokes the module.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Every call asks the module again, since no result is stored.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideStateWriteScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null. It can also
   * be called directly with any module instance.
   */
  public static Scheduler proxyProvideStateWriteScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideStateWriteScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
