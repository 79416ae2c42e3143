/*
 * Supplies the EventTicketsScreenshotStore by passing a PicassoCompat image loader, an
 * RxSchedulerFactory2 and the DayOfEventRepositoryFileManager to the module's
 * provideDefaultScreenshotStore method. get() delegates to provideInstance, which pulls one value
 * from each of the three providers. Those values go to proxyProvideDefaultScreenshotStore, where
 * the module builds the store and a null result is rejected. The store type produced here is the
 * same type that the ScreenshotImageCache factory in this package takes as its input.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory implements Factory<EventTicketsScreenshotStore> {
  private final DayOfEventRepositoryModule module;

  /**
   * Provider of the PicassoCompat loader for screenshots; the module receives the resolved loader,
   * not this provider.
   */
  private final Provider<PicassoCompat> screenshotPicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.screenshotPicassoProvider = screenshotPicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EventTicketsScreenshotStore get() {
    return provideInstance(module, screenshotPicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static EventTicketsScreenshotStore provideInstance(DayOfEventRepositoryModule module,
      Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Providers are resolved in argument order: image loader, then scheduler factory, then file
    // manager; if one of them throws, the later ones are never reached and no store is built.
    return proxyProvideDefaultScreenshotStore(module, screenshotPicassoProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> screenshotPicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Static counterpart to the constructor with the same parameter order; like the constructor,
    // it resolves nothing.
    return new DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory(module, screenshotPicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static EventTicketsScreenshotStore proxyProvideDefaultScreenshotStore(
      DayOfEventRepositoryModule module, PicassoCompat screenshotPicasso,
      RxSchedulerFactory2 rxSchedulerFactory,
      DayOfEventRepositoryFileManager fileManager) {
    // A null store from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideDefaultScreenshotStore(screenshotPicasso, rxSchedulerFactory, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
