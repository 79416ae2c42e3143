/*
 * Dagger factory that supplies the RxJava 1 io Scheduler by calling provideIoScheduler on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideIoSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Every get asks the module afresh; nothing is stored here between calls.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideIoScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideIoSchedulerFactory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideIoSchedulerFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException carrying the given message.
   */
  public static Scheduler proxyProvideIoScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
