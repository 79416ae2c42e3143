/*
 * Supplies a DayOfEventCachePurger built from a HeaderImageCache by passing the cache to the
 * module's provideHeaderImageCachePurger method. get delegates to provideInstance, which takes the
 * cache from its provider and hands it to proxyProvideHeaderImageCachePurger, which rejects a null
 * result. The factory keeps no instance, so each get call queries the provider and runs the module
 * method again.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<HeaderImageCache> headerImageCacheProvider;

  public DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory(
      DayOfEventRepositoryModule module, Provider<HeaderImageCache> headerImageCacheProvider) {
    this.module = module;
    this.headerImageCacheProvider = headerImageCacheProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, headerImageCacheProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<HeaderImageCache> headerImageCacheProvider) {
    // The cache provider is asked on every call, so whether the same cache comes back depends only
    // on how that provider is bound.
    return proxyProvideHeaderImageCachePurger(module, headerImageCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory create(
      DayOfEventRepositoryModule module, Provider<HeaderImageCache> headerImageCacheProvider) {
    return new DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory(module, headerImageCacheProvider);
  }

  public static DayOfEventCachePurger proxyProvideHeaderImageCachePurger(
      DayOfEventRepositoryModule instance, HeaderImageCache headerImageCache) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideHeaderImageCachePurger(headerImageCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
