/*
 * Produces a WidgetsImageCache by passing a WidgetsImageStore and an RxSchedulerFactory2 to the
 * module's widgetsImageCache method. It sits between the other factories in this package: its
 * store input has the type the widget image store factory makes, and the widgets repository and
 * image cache purger factories both take the cache type it returns. get() resolves both providers
 * on each call and rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_WidgetsImageCacheFactory implements Factory<WidgetsImageCache> {
  private final DayOfEventRepositoryModule module;

  /**
   * Resolved on every get(), before the scheduler factory provider.
   */
  private final Provider<WidgetsImageStore> widgetsImageStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_WidgetsImageCacheFactory(DayOfEventRepositoryModule module,
      Provider<WidgetsImageStore> widgetsImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.widgetsImageStoreProvider = widgetsImageStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public WidgetsImageCache get() {
    return provideInstance(module, widgetsImageStoreProvider, rxSchedulerFactoryProvider);
  }

  public static WidgetsImageCache provideInstance(DayOfEventRepositoryModule module,
      Provider<WidgetsImageStore> widgetsImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // The store is fetched first, then the scheduler factory, following Java's left-to-right
    // argument evaluation. If the store provider throws, the scheduler provider is never asked.
    return proxyWidgetsImageCache(module, widgetsImageStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_WidgetsImageCacheFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsImageStore> widgetsImageStoreProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_WidgetsImageCacheFactory(module, widgetsImageStoreProvider, rxSchedulerFactoryProvider);
  }

  public static WidgetsImageCache proxyWidgetsImageCache(DayOfEventRepositoryModule instance,
      WidgetsImageStore widgetsImageStore, RxSchedulerFactory2 rxSchedulerFactory) {
    // A null from widgetsImageCache throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.widgetsImageCache(widgetsImageStore, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
