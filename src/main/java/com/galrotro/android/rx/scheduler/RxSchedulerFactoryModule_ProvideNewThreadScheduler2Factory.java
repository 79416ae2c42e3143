/*
 * Exposes RxSchedulerFactoryModule.provideNewThreadScheduler2, an io.reactivex Scheduler, as a
 * Dagger Factory. Calls flow from get through provideInstance to the static proxy, and the proxy
 * alone talks to the stored module.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module afresh, because no value is held here. Whether the Scheduler is
   * shared depends on the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideNewThreadScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module yields null.
   */
  public static Scheduler proxyProvideNewThreadScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideNewThreadScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
