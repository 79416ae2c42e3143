/*
 * Assembles the WidgetsRepository from seven collaborators: the widgets API, a disk cache, an
 * image cache, an update notifier, a crash reporter, an Rx scheduler factory and the auth
 * controller. The constructor and create only store the module and one provider per collaborator.
 * get() resolves all seven through provideInstance and passes them to the module's
 * provideWidgetsRepository through the static proxy, which rejects a null result. The repository
 * type it returns is the one the widget purger factory in this package takes.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory implements Factory<WidgetsRepository> {
  /**
   * The module whose provideWidgetsRepository method builds the repository. It is not checked for
   * null here, so a null module fails only when get() runs.
   */
  private final DayOfEventRepositoryModule module;

  private final Provider<WidgetsApi> apiProvider;

  private final Provider<WidgetsDiskCache> diskCacheProvider;

  private final Provider<WidgetsImageCache> imageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<WidgetsApi> apiProvider,
      Provider<WidgetsDiskCache> diskCacheProvider,
      Provider<WidgetsImageCache> imageCacheProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public WidgetsRepository get() {
    // Every call resolves all seven providers and runs the module method again. The factory keeps
    // no instance of its own.
    return provideInstance(module, apiProvider, diskCacheProvider, imageCacheProvider, updateNotifierProvider, crashReporterProvider, rxSchedulerFactoryProvider, authControllerProvider);
  }

  public static WidgetsRepository provideInstance(DayOfEventRepositoryModule module,
      Provider<WidgetsApi> apiProvider, Provider<WidgetsDiskCache> diskCacheProvider,
      Provider<WidgetsImageCache> imageCacheProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider) {
    // Providers are resolved in argument order, API first and auth controller last. If one throws,
    // the providers after it are never asked and the module is not called.
    return proxyProvideWidgetsRepository(module, apiProvider.get(), diskCacheProvider.get(), imageCacheProvider.get(), updateNotifierProvider.get(), crashReporterProvider.get(), rxSchedulerFactoryProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsApi> apiProvider,
      Provider<WidgetsDiskCache> diskCacheProvider,
      Provider<WidgetsImageCache> imageCacheProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider) {
    // Only records the eight references, so the factory can be built before any collaborator
    // exists.
    return new DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory(module, apiProvider, diskCacheProvider, imageCacheProvider, updateNotifierProvider, crashReporterProvider, rxSchedulerFactoryProvider, authControllerProvider);
  }

  public static WidgetsRepository proxyProvideWidgetsRepository(DayOfEventRepositoryModule instance,
      WidgetsApi api, WidgetsDiskCache diskCache, WidgetsImageCache imageCache,
      DayOfEventUpdateNotifier updateNotifier, CrashReporter crashReporter,
      RxSchedulerFactory2 rxSchedulerFactory, AuthController authController) {
    // The argument order here follows provideWidgetsRepository's parameter list. A null return
    // triggers a NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideWidgetsRepository(api, diskCache, imageCache, updateNotifier, crashReporter, rxSchedulerFactory, authController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
