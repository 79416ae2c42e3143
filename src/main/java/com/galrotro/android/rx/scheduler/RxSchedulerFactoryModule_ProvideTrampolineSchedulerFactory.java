/*
 * Hands out the RxJava 1 Scheduler from RxSchedulerFactoryModule.provideTrampolineScheduler as a
 * Dagger Factory. get passes the stored module through provideInstance to the static proxy, which
 * makes the module call.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Each call repeats the module call, because this class caches nothing.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideTrampolineScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so get never hands
   * out a null Scheduler.
   */
  public static Scheduler proxyProvideTrampolineScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideTrampolineScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
