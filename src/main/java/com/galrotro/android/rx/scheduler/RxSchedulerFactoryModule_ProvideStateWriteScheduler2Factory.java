/*
 * Makes the io.reactivex Scheduler from RxSchedulerFactoryModule.provideStateWriteScheduler2
 * available as a Dagger Factory. get runs through provideInstance into the static proxy, which
 * performs the only call on the stored module.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each get reaches the module again. Sharing one Scheduler is up to
   * the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideStateWriteScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static Scheduler proxyProvideStateWriteScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideStateWriteScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
