/*
 * Builds the WidgetsDiskCache from the file manager, an RxJava Scheduler, Gson and a CrashReporter
 * via the module's provideWidgetCache method. get forwards to provideInstance, which resolves the
 * four providers in that order on each call. It passes them to proxyProvideWidgetCache, where the
 * module is invoked and a null cache is rejected. No cache instance is held here, so repeated get
 * calls each run the module method again.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetCacheFactory implements Factory<WidgetsDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  /**
   * A single io.reactivex.Scheduler rather than a scheduler factory. Which scheduler the cache
   * receives depends entirely on how this provider is bound.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideWidgetCacheFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public WidgetsDiskCache get() {
    return provideInstance(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static WidgetsDiskCache provideInstance(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Providers are queried left to right: file manager, scheduler, Gson, crash reporter. An
    // exception from one skips the remaining providers and the module call.
    return proxyProvideWidgetCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_ProvideWidgetCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static WidgetsDiskCache proxyProvideWidgetCache(DayOfEventRepositoryModule instance,
      DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson,
      CrashReporter crashReporter) {
    // A null cache from the module raises a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideWidgetCache(fileManager, scheduler, gson, crashReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
