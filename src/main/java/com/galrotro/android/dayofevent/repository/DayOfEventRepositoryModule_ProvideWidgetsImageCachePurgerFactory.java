/*
 * Supplies a DayOfEventCachePurger made from a WidgetsImageCache through the module's
 * provideWidgetsImageCachePurger method. The call path mirrors the widget purger factory. get()
 * fetches the cache from its provider and hands it to the static proxy, which refuses a null
 * result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<WidgetsImageCache> widgetsImageCacheProvider;

  public DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory(
      DayOfEventRepositoryModule module, Provider<WidgetsImageCache> widgetsImageCacheProvider) {
    this.module = module;
    this.widgetsImageCacheProvider = widgetsImageCacheProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, widgetsImageCacheProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<WidgetsImageCache> widgetsImageCacheProvider) {
    // The image cache is fetched on every call, so this class never reuses a purger.
    return proxyProvideWidgetsImageCachePurger(module, widgetsImageCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsImageCache> widgetsImageCacheProvider) {
    // No cache is fetched here. Resolution waits until get() runs.
    return new DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory(module, widgetsImageCacheProvider);
  }

  public static DayOfEventCachePurger proxyProvideWidgetsImageCachePurger(
      DayOfEventRepositoryModule instance, WidgetsImageCache widgetsImageCache) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWidgetsImageCachePurger(widgetsImageCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
