/*
 * Builds a HeaderImageStore from a PicassoCompat image loader, an RxSchedulerFactory2 and the
 * DayOfEventRepositoryFileManager, using the module's provideHeaderImageStore method. get forwards
 * the stored module and its three providers to provideInstance. That method resolves each provider
 * once per call and hands the values to proxyProvideHeaderImageStore. That last step is the only
 * place the module is invoked and a null result is rejected, and no store is cached between calls.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory implements Factory<HeaderImageStore> {
  private final DayOfEventRepositoryModule module;

  /**
   * Passed on as the doePicasso argument. The factory only forwards whatever image loader this
   * provider yields and does not inspect it.
   */
  private final Provider<PicassoCompat> doePicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory(DayOfEventRepositoryModule module,
      Provider<PicassoCompat> doePicassoProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.doePicassoProvider = doePicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public HeaderImageStore get() {
    return provideInstance(module, doePicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static HeaderImageStore provideInstance(DayOfEventRepositoryModule module,
      Provider<PicassoCompat> doePicassoProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Java evaluates arguments left to right, so the Picasso provider is asked first, then the
    // scheduler factory, then the file manager. If one of them throws, the later providers are not
    // called and the module is never reached.
    return proxyProvideHeaderImageStore(module, doePicassoProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> doePicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory(module, doePicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static HeaderImageStore proxyProvideHeaderImageStore(DayOfEventRepositoryModule instance,
      PicassoCompat doePicasso, RxSchedulerFactory2 rxSchedulerFactory,
      DayOfEventRepositoryFileManager fileManager) {
    // A null store from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHeaderImageStore(doePicasso, rxSchedulerFactory, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
