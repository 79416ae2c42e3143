/*
 * Dagger factory that supplies an RxJava 1 Scheduler by calling provideCheckoutScheduler on the
 * module instance it keeps.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory implements Factory<Scheduler> {
  private final RxSchedulerFactoryModule module;

  public RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory(RxSchedulerFactoryModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module with nothing stored in between, so sharing one scheduler is
   * left to the module.
   */
  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(RxSchedulerFactoryModule module) {
    return proxyProvideCheckoutScheduler(module);
  }

  public static RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory create(
      RxSchedulerFactoryModule module) {
    return new RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException that carries the given message.
   */
  public static Scheduler proxyProvideCheckoutScheduler(RxSchedulerFactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideCheckoutScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
