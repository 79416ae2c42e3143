/*
 * Supplies a HeaderImageCache by handing a HeaderImageStore and an RxSchedulerFactory2 to the
 * module's headerImageCache method. get() goes through provideInstance, which resolves both
 * providers on each call, and then through proxyHeaderImageCache, which invokes the module and
 * refuses a null result. The static create and proxy methods let callers build the factory, or
 * reach the module method directly, without going through get().
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_HeaderImageCacheFactory implements Factory<HeaderImageCache> {
  private final DayOfEventRepositoryModule module;

  /**
   * Resolved again on every get(); whether that yields a shared store depends on how this provider
   * is scoped.
   */
  private final Provider<HeaderImageStore> headerImageStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_HeaderImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<HeaderImageStore> headerImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.headerImageStoreProvider = headerImageStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public HeaderImageCache get() {
    return provideInstance(module, headerImageStoreProvider, rxSchedulerFactoryProvider);
  }

  public static HeaderImageCache provideInstance(DayOfEventRepositoryModule module,
      Provider<HeaderImageStore> headerImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // The header store is resolved before the scheduler factory, following Java's left-to-right
    // evaluation of arguments.
    return proxyHeaderImageCache(module, headerImageStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_HeaderImageCacheFactory create(
      DayOfEventRepositoryModule module, Provider<HeaderImageStore> headerImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_HeaderImageCacheFactory(module, headerImageStoreProvider, rxSchedulerFactoryProvider);
  }

  public static HeaderImageCache proxyHeaderImageCache(DayOfEventRepositoryModule module,
      HeaderImageStore headerImageStore, RxSchedulerFactory2 rxSchedulerFactory) {
    // A null from the module raises a NullPointerException with this message instead of passing
    // null on.
    return Preconditions.checkNotNull(module.headerImageCache(headerImageStore, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
