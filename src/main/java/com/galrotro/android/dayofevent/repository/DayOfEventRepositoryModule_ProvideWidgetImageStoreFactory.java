/*
 * Builds a WidgetsImageStore by passing a PicassoCompat, an RxSchedulerFactory2 and a
 * DayOfEventRepositoryFileManager to the module's provideWidgetImageStore method. The factory only
 * holds providers, and nothing is resolved until get() runs, which goes through provideInstance
 * and then proxyProvideWidgetImageStore. The store type it returns is the input that the
 * WidgetsImageCache factory in this package asks for.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory implements Factory<WidgetsImageStore> {
  private final DayOfEventRepositoryModule module;

  private final Provider<PicassoCompat> doePicassoProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> doePicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.module = module;
    this.doePicassoProvider = doePicassoProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public WidgetsImageStore get() {
    // Nothing is cached here: each call asks all three providers again and calls the module method
    // again, so this class never reuses a store.
    return provideInstance(module, doePicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static WidgetsImageStore provideInstance(DayOfEventRepositoryModule module,
      Provider<PicassoCompat> doePicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Java evaluates arguments left to right, so the Picasso provider is asked first. An exception
    // from any provider propagates before the module method is called.
    return proxyProvideWidgetImageStore(module, doePicassoProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory create(
      DayOfEventRepositoryModule module, Provider<PicassoCompat> doePicassoProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    // Only stores the references. No provider is resolved and none is checked for null at this
    // point.
    return new DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory(module, doePicassoProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static WidgetsImageStore proxyProvideWidgetImageStore(DayOfEventRepositoryModule instance,
      PicassoCompat doePicasso, RxSchedulerFactory2 rxSchedulerFactory,
      DayOfEventRepositoryFileManager fileManager) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of letting a null store be injected.
    return Preconditions.checkNotNull(instance.provideWidgetImageStore(doePicasso, rxSchedulerFactory, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
