/*
 * Provides the RxJava 1 Scheduler from RxSchedulerFactoryModule.provideNotificationScheduler as a
 * Dagger Factory. get passes the stored module through provideInstance to the static proxy, which
 * makes the actual call.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory
    implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, since no value is cached in this class.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideNotificationScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory create(RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory(module);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null, so callers
   * never receive a null Scheduler.
   */
  public static Scheduler proxyProvideNotificationScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
