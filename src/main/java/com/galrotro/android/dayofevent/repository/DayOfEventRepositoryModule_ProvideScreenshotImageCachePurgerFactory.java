/*
 * Wraps a ScreenshotImageCache as a DayOfEventCachePurger through the module's
 * provideScreenshotImageCachePurger method. get goes through provideInstance, which asks the cache
 * provider for a ScreenshotImageCache on each call. It then hands the cache to
 * proxyProvideScreenshotImageCachePurger, which invokes the module and refuses a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  public DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory(
      DayOfEventRepositoryModule module,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    this.module = module;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, screenshotImageCacheProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    // The cache provider is asked on every call. Whether purgers share one cache therefore depends
    // on how that provider is bound, not on this factory.
    return proxyProvideScreenshotImageCachePurger(module, screenshotImageCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory create(
      DayOfEventRepositoryModule module,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    return new DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory(module, screenshotImageCacheProvider);
  }

  public static DayOfEventCachePurger proxyProvideScreenshotImageCachePurger(
      DayOfEventRepositoryModule instance, ScreenshotImageCache screenshotImageCache) {
    // A null purger from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScreenshotImageCachePurger(screenshotImageCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
