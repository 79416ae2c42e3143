/*
 * Exposes RxSchedulerFactoryModule.provideTrampolineScheduler2, an io.reactivex Scheduler, through
 * the Dagger Factory interface. The chain runs from get to provideInstance to the static proxy,
 * and the proxy alone calls the module.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * No value is held between calls, so each get invokes the module afresh. Whether the same
   * Scheduler returns depends on the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideTrampolineScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory(module);
  }

  /**
   * Throws NullPointerException carrying this message when the module yields null.
   */
  public static Scheduler proxyProvideTrampolineScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideTrampolineScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
