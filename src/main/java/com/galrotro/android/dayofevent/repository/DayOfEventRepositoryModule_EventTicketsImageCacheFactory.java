/*
 * Supplies a ScreenshotImageCache to Dagger's object graph by delegating to the module's
 * eventTicketsImageCache method. get() forwards the held providers to provideInstance.
 * provideInstance resolves the screenshot store and the scheduler factory and passes both to
 * proxyEventTicketsImageCache, where the module builds the cache and a null result is rejected. No
 * instance is kept between calls, so how often a new cache is built depends on the module method
 * and on any scoping wrapped around this factory.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_EventTicketsImageCacheFactory implements Factory<ScreenshotImageCache> {
  /**
   * Module instance whose eventTicketsImageCache method does the construction; the same module is
   * reached by every get() call.
   */
  private final DayOfEventRepositoryModule module;

  private final Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_EventTicketsImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // The constructor only stores the providers and does not call them, so nothing is resolved
    // until get() or provideInstance runs.
    this.module = module;
    this.eventTicketsScreenshotStoreProvider = eventTicketsScreenshotStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public ScreenshotImageCache get() {
    return provideInstance(module, eventTicketsScreenshotStoreProvider, rxSchedulerFactoryProvider);
  }

  public static ScreenshotImageCache provideInstance(DayOfEventRepositoryModule module,
      Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // Java evaluates arguments left to right, so the store provider is resolved before the
    // scheduler factory provider.
    return proxyEventTicketsImageCache(module, eventTicketsScreenshotStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_EventTicketsImageCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_EventTicketsImageCacheFactory(module, eventTicketsScreenshotStoreProvider, rxSchedulerFactoryProvider);
  }

  public static ScreenshotImageCache proxyEventTicketsImageCache(DayOfEventRepositoryModule module,
      EventTicketsScreenshotStore eventTicketsScreenshotStore, RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null cache.
    return Preconditions.checkNotNull(module.eventTicketsImageCache(eventTicketsScreenshotStore, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
