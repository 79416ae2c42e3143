/*
 * Dagger factory that supplies the RxJava 1 api Scheduler by calling provideApiScheduler on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideApiSchedulerFactory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideApiSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * No caching happens here; each get goes back to the module, which alone decides whether the
   * scheduler is shared.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideApiScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideApiSchedulerFactory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideApiSchedulerFactory(module);
  }

  /**
   * A null from the module turns into a NullPointerException carrying the given message.
   */
  public static Scheduler proxyProvideApiScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideApiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
