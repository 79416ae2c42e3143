/*
 * Exposes the io.reactivex Scheduler from RxSchedulerFactoryModule.provideNotificationScheduler2
 * through the Dagger Factory interface. get, provideInstance and the static proxy form a straight
 * chain ending in one module call.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * No result is kept between calls, so each get invokes the module again. Any reuse of one
   * Scheduler instance has to come from the module itself.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideNotificationScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory(module);
  }

  /**
   * Throws NullPointerException carrying this message when the module returns null.
   */
  public static Scheduler proxyProvideNotificationScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
