/*
 * Supplies an EventTicketsRefetcher by passing an RxSchedulerFactory2 to the module's
 * provideEventTicketsRefetcher method. get() goes through provideInstance, which resolves the
 * scheduler factory on each call, into proxyProvideEventTicketsRefetcher, which calls the module
 * and rejects null. The scheduler factory is the refetcher's only injected input.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory implements Factory<EventTicketsRefetcher> {
  private final DayOfEventRepositoryModule module;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(
      DayOfEventRepositoryModule module,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsRefetcher get() {
    return provideInstance(module, rxSchedulerFactoryProvider);
  }

  public static EventTicketsRefetcher provideInstance(DayOfEventRepositoryModule module,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return proxyProvideEventTicketsRefetcher(module, rxSchedulerFactoryProvider.get());
  }

  /**
   * create and the public constructor build the same object; create gives callers a static entry
   * point with the same arguments.
   */
  public static DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory create(
      DayOfEventRepositoryModule module,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory(module, rxSchedulerFactoryProvider);
  }

  public static EventTicketsRefetcher proxyProvideEventTicketsRefetcher(
      DayOfEventRepositoryModule module, RxSchedulerFactory2 rxSchedulerFactory) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // refetcher.
    return Preconditions.checkNotNull(module.provideEventTicketsRefetcher(rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
