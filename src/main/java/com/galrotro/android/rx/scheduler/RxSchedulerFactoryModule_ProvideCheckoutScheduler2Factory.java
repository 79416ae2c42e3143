/*
 * Dagger factory that supplies an RxJava 2 Scheduler by calling provideCheckoutScheduler2 on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Every get reaches the module through provideInstance, so any reuse of one scheduler must come
   * from the module itself.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideCheckoutScheduler2(module);
  }

  public static RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * hands back null.
   */
  public static Scheduler proxyProvideCheckoutScheduler2(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideCheckoutScheduler2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
